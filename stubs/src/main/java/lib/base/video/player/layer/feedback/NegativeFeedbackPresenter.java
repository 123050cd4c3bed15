// Stand-in for the video layer SDK (a player and renderer; no registry serves it): the layer behind a negative feedback
// panel, told of the panel's events.
package lib.base.video.player.layer.feedback;

import lib.base.ui.video.player.PlayerEvent;

public interface NegativeFeedbackPresenter {
  void onEvent(PlayerEvent event);
}
