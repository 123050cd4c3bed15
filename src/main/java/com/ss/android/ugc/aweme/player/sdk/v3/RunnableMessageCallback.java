/*
 * Handler callback that runs a Runnable on the handler's thread, then counts down a latch to
 * release the thread blocked in waitRunOn.
 */
package com.ss.android.ugc.aweme.player.sdk.v3;

import android.os.Handler;

public final class RunnableMessageCallback implements Handler.Callback {

  public final Runnable runnable;

  public final java.util.concurrent.CountDownLatch latch;

  public RunnableMessageCallback(Runnable runnable, java.util.concurrent.CountDownLatch latch) {
    this.runnable = runnable;
    this.latch = latch;
  }

  @Override
  public final boolean handleMessage(@androidx.annotation.NonNull android.os.Message message) {
    runnable.run();
    latch.countDown();
    return true;
  }
}
