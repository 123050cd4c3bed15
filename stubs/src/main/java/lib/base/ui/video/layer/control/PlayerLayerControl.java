// Stand-in for the video layer SDK (a player and renderer; no registry serves it): the host of a player's layers, which
// hands the layers' events to its listener.
package lib.base.ui.video.layer.control;

import lib.base.ui.video.event.LayerEvent;

public interface PlayerLayerControl {
  interface EventListener {
    void onLayerEvent(LayerEvent event);
  }

  EventListener getEventListener();
}
