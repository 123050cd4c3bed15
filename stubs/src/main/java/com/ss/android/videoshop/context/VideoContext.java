// Stand-in for the video layer SDK (a player and renderer; no registry serves it): the context a media view plays in.
package com.ss.android.videoshop.context;

import android.content.Context;

public class VideoContext {
  /** The video context of [context]'s page; the stand-in's media views never go full screen, so there is none. */
  public static VideoContext a(Context context) {
    return null;
  }

  /** Leaves full screen. */
  public void f() {
  }
}
