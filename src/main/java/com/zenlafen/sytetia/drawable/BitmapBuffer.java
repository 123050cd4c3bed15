/*
 * Wraps one Bitmap and an optional HardwareBuffer with a three-state lifecycle held in an
 * AtomicReference, so native code and Java threads can read the buffers and mark readiness while
 * release tears them down. Destroyed is terminal.
 */
package com.zenlafen.sytetia.drawable;

import android.graphics.Bitmap;
import android.hardware.HardwareBuffer;

import androidx.annotation.NonNull;

import com.zenlafen.sytetia.base.CalledByNative;

import java.util.concurrent.atomic.AtomicReference;

public class BitmapBuffer {
  public enum BufferState {
    NotReady,
    Ready,
    Destroyed
  }

  @NonNull
  public final Bitmap bitmap;
  public final HardwareBuffer hardwareBuffer;
  /**
   * Shared across threads; release and setState both refuse to leave Destroyed once it is set.
   */
  public final AtomicReference<BufferState> state;

  public BitmapBuffer(@NonNull Bitmap bitmap, HardwareBuffer buffer) {
    this.bitmap = bitmap;
    this.state = new AtomicReference<>(BufferState.NotReady);
    this.hardwareBuffer = buffer;
  }

  /**
   * getAndSet lets only the first caller do the teardown, so the bitmap is recycled and the
   * hardware buffer closed at most once.
   */
  public final void release() {
    BufferState prev = this.state.getAndSet(BufferState.Destroyed);
    if (prev == BufferState.Destroyed) {
      return;
    }
    if (!this.bitmap.isRecycled()) {
      this.bitmap.recycle();
    }
    if (this.hardwareBuffer != null) {
      this.hardwareBuffer.close();
    }
  }

  @CalledByNative
  public Bitmap getBitmap() {
    // After release, callers get null instead of a recycled bitmap.
    if (this.state.get() == BufferState.Destroyed) {
      return null;
    }
    return bitmap;
  }

  @CalledByNative
  public HardwareBuffer getHardwareBuffer() {
    if (this.state.get() == BufferState.Destroyed) {
      return null;
    }
    return hardwareBuffer;
  }

  /**
   * The int is an ordinal (0 NotReady, 1 Ready, 2 Destroyed), and anything else is ignored. The
   * loop retries if another thread changed the state in between and stops on Destroyed, so
   * setState(1) after release does nothing.
   */
  @CalledByNative
  public void setState(int state) {
    if (state < 0 || state >= BufferState.values().length) {
      return;
    }
    BufferState next = BufferState.values()[state];
    BufferState cur;
    do {
      cur = this.state.get();
      if (cur == BufferState.Destroyed) {
        return;
      }
    } while (!this.state.compareAndSet(cur, next));
  }
}
