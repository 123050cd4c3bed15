/*
 * When run, registers a CameraHandle built from the stored nanosecond value as a frame callback on
 * the calling thread's Choreographer.
 */
package com.zenlafen.sytetia;

import android.view.Choreographer;

public final class FrameCallbackPoster implements Runnable {

  public final long nanoSecond;

  public FrameCallbackPoster(long nanoSecond) {
    this.nanoSecond = nanoSecond;
  }

  @Override
  public final void run() {
    Choreographer.getInstance().postFrameCallback(new CameraHandle(this.nanoSecond));
  }
}
