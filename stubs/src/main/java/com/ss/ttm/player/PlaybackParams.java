// Stand-in for the native video engine's playback parameters (a renderer; no registry serves it):
// the playback speed, -1 until one is set.
package com.ss.ttm.player;

public class PlaybackParams {
  private float speed = -1.0f;

  public float getSpeed() {
    return speed;
  }

  public PlaybackParams setSpeed(float speed) {
    this.speed = speed;
    return this;
  }
}
