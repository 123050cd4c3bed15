// Stand-in for the video layer SDK (a player and renderer; no registry serves it): the playback state of a media view.
package com.ss.android.videoshop.api;

public interface VideoStateInquirer {
  boolean isPlaying();

  /** Position in milliseconds. */
  int getCurrentPosition();

  /** Duration in milliseconds, 0 while unknown. */
  int getDuration();
}
