// Stand-in for the video layer SDK (a player and renderer; no registry serves it): an event a layer sends to the player host, by type.
package lib.base.ui.video.event;

public class LayerEvent {
  public final int type;

  public LayerEvent(int type) {
    this.type = type;
  }
}
