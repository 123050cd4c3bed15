// Stand-in for the player module of the video layer SDK (a player; no registry serves it): the way a seek went.
package i.a0.e.e.d.f;

public enum SeekEvent {
  FORWARD,
  BACKWARD
}
