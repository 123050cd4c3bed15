/*
 * When run, posts a Handler message with what 1 and the given arg, at most once, because both run
 * and cancel drop the handler reference.
 */
package com.bytedance.rpc.internal;

import android.os.Handler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DelayedMessage implements Runnable {
  public final int what;
  public final int arg;
  public final long delayMillis;
  @Nullable
  public Handler handler;
  public boolean cancelled;

  public final void cancel() {
    if (!this.cancelled) {
      // removeCallbacks is only attempted for a positive delay; in every case the cleared handler
      // turns any later run into a no-op.
      if (this.delayMillis > 0L) {
        Handler current = this.handler;
        if (current != null) {
          current.removeCallbacks(this);
        }
      }

      this.cancelled = true;
      this.handler = null;
    }
  }

  @Override
  public final void run() {
    Handler current = this.handler;
    if (current != null) {
      current.obtainMessage(this.what, this.arg, 0).sendToTarget();
    }

    this.handler = null;
  }

  public DelayedMessage(@NotNull MessageHandler handler, long delayMillis, int arg) {
    this.handler = handler;
    this.delayMillis = delayMillis;
    this.what = 1;
    this.arg = arg;
  }
}
