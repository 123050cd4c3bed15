// Stand-in for the video layer SDK (a player and renderer; no registry serves it): the layer behind a load-failed view,
// with the host it sits in (null until added).
package lib.base.video.player.layer.loadfail;

public interface LoadFailPresenter {
  Object getLayerHost();
}
