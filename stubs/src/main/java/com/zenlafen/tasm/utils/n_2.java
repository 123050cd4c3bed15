// Stand-in for the Lynx engine's UI-thread helper (the engine is not served; its class keeps the
// engine's short name the callers use): a is the main thread's handler; d runs a task on the main thread, at once when already
// there; c always posts it to the main thread's queue.
package com.zenlafen.tasm.utils;

import android.os.Handler;
import android.os.Looper;

public final class n_2 {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private n_2() {
  }

  /** The main thread's handler. */
  public static Handler a() {
    return MAIN;
  }

  public static void c(Runnable task) {
    MAIN.post(task);
  }

  public static void d(Runnable task) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      task.run();
    } else {
      MAIN.post(task);
    }
  }
}
