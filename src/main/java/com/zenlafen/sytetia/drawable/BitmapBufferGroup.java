/*
 * Keeps a small pool of BitmapBuffers sized to a view. The head of the pool goes to native code
 * for offscreen drawing and is promoted to the current buffer once marked Ready. Pool and current
 * are shared across threads through concurrent types. allocateBuffers must run before rendering.
 * releaseAll drops the allocated set, so buffers from an earlier allocation are released rather
 * than pooled when they return through exchangeBuffer. The view is held weakly and asked to redraw
 * only after a successful swap.
 */
package com.zenlafen.sytetia.drawable;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.hardware.HardwareBuffer;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenlafen.sytetia.base.CalledByNative;
import com.zenlafen.sytetia.util.SyteTiaLog;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

public class BitmapBufferGroup {
  public final ConcurrentLinkedQueue<BitmapBuffer> pool;
  public final AtomicReference<BitmapBuffer> current;
  @NonNull public final WeakReference<View> viewRef;
  public final int poolSize;
  public final boolean useHardware;
  /**
   * Holds buffers from the latest allocateBuffers call; exchangeBuffer uses it to choose between
   * pooling and releasing a returned buffer.
   */
  private final Set<BitmapBuffer> allocated = ConcurrentHashMap.newKeySet();

  public BitmapBufferGroup(@NonNull View view) {
    this.viewRef = new WeakReference<>(view);
    this.useHardware = true;
    this.pool = new ConcurrentLinkedQueue<>();
    this.current = new AtomicReference<>();

    // Each allocation makes this many width×height RGBA buffers, e.g. 3 × 1080 × 1920 × 4 bytes ≈
    // 24.9 MB.
    this.poolSize = 3;
  }

  public final void allocateBuffers(int width, int height) {
    // Non-positive sizes return before releaseAll, so the existing buffers stay in place.
    if (width <= 0 || height <= 0) return;

    // Clear existing buffers first
    releaseAll();

    // Create new pool
    if (width > 0 && height > 0) {
      for (int i = 0; i < poolSize; i++) {
        // Create HardwareBuffer for hardware acceleration
        HardwareBuffer hardwareBuffer = null;
        if ((!useHardware || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            && width > 0 && height > 0) {
          long usage;
          if (useHardware) {
            usage = HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_CPU_WRITE_OFTEN;
          } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            usage = HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE | HardwareBuffer.USAGE_GPU_COLOR_OUTPUT;
          } else {
            usage = HardwareBuffer.USAGE_GPU_COLOR_OUTPUT | HardwareBuffer.USAGE_CPU_READ_OFTEN;
          }
          try {
            // One RGBA_8888 layer; on failure it is logged and hardwareBuffer stays null, so the
            // plain bitmap path below is used.
            hardwareBuffer = HardwareBuffer.create(width, height, HardwareBuffer.RGBA_8888, 1, usage);
          } catch (Exception e) {
            SyteTiaLog.fatal("BitmapBuffer",
                "Failed to create HardwareBuffer: " + e.getMessage());
            hardwareBuffer = null;
          }
        }
        // Create the appropriate Bitmap based on available support
        Bitmap bitmap = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && hardwareBuffer != null) {
          try {
            bitmap = Bitmap.wrapHardwareBuffer(hardwareBuffer, android.graphics.ColorSpace.get(android.graphics.ColorSpace.Named.SRGB));
          } catch (Exception e) {
            SyteTiaLog.fatal("BitmapBuffer",
                "Failed to wrap HardwareBuffer: " + e.getMessage());
            // Closed before being dropped, so this BitmapBuffer gets a null hardware buffer and a
            // software ARGB_8888 bitmap.
            hardwareBuffer.close();
            hardwareBuffer = null;
          }
        }
        // 如果上面的代码执行失败，bitmap会保持null，这里进行兜底
        if (bitmap == null) {
          // Fallback to standard bitmap
          bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        BitmapBuffer buffer = new BitmapBuffer(bitmap, hardwareBuffer);
        allocated.add(buffer);
        // New buffers start NotReady at the tail of the queue.
        pool.offer(buffer);
      }
    }
  }

  @CalledByNative
  public BitmapBuffer getBitmapBufferForOffscreenRendering() {
    // Peeks without removing, so calls before the next promotion return the same buffer; null if
    // the pool is empty.
    return pool.peek();
  }

  public final void releaseAll() {
    allocated.clear();
    BitmapBuffer buffer;
    while ((buffer = pool.poll()) != null) {
      buffer.release();
    }
    BitmapBuffer cur = current.getAndSet(null);
    if (cur != null) {
      cur.release();
    }
  }

  /**
   * If nothing Ready is current, the caller's buffer comes back unchanged. Otherwise the given
   * buffer is reset and pooled, or released if not from the latest allocation, and current is
   * cleared so the next onBufferUpdate can promote again.
   */
  public final BitmapBuffer exchangeBuffer(BitmapBuffer buffer) {
    BitmapBuffer cur = current.get();
    if (cur == null || cur.state.get() != BitmapBuffer.BufferState.Ready) {
      return buffer;
    }
    if (buffer != null && !allocated.contains(buffer)) {
      buffer.release();
    } else if (buffer != null) {
      buffer.state.set(BitmapBuffer.BufferState.NotReady);
      pool.offer(buffer);
    }
    return current.getAndSet(null);
  }

  @CalledByNative
  public void onBufferUpdate() {
    // Checks only the pool head, the same buffer handed out for offscreen rendering.
    BitmapBuffer next = pool.peek();
    if (next != null && next.state.get() == BitmapBuffer.BufferState.Ready) {
      // The previous current buffer is reset to NotReady and queued behind the others for reuse.
      BitmapBuffer oldBuffer = current.getAndSet(next);
      if (oldBuffer != null) {
        oldBuffer.state.set(BitmapBuffer.BufferState.NotReady);
        pool.offer(oldBuffer);
      }
      // If next left Ready during the swap, for example by being released, both buffers are
      // removed and released and current is cleared.
      if (next.state.get() != BitmapBuffer.BufferState.Ready) {
        if (oldBuffer != null) {
          pool.remove(oldBuffer);
          oldBuffer.release();
        }
        pool.remove(next);
        BitmapBuffer cur = current.getAndSet(null);
        if (cur != null) {
          cur.release();
        }
        return;
      }
      // next now lives only in current, so it stops being handed out; postInvalidate lets the
      // redraw be requested from a non-UI thread.
      pool.remove(next);
      View view = viewRef.get();
      if (view != null) {
        view.postInvalidate();
      }
    }
  }
}
