// Stand-in for the video layer SDK (a player and renderer; no registry serves it): an event the player reports, by type.
package i.a0.b.i0.f;

public class PlayerEvent {
  public final int type;

  public PlayerEvent(int type) {
    this.type = type;
  }
}
