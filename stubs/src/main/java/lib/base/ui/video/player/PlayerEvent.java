// Stand-in for the video layer SDK (a player and renderer; no registry serves it): an event a layer reports, by type.
package lib.base.ui.video.player;

public class PlayerEvent {
  public final int type;

  public PlayerEvent(int type) {
    this.type = type;
  }
}
