// Stand-in for the Lynx engine's logger (the engine is a renderer no registry serves): writes to
// the Android log at the given priority (android.util.Log levels).
package com.zenlafen.tasm.base;

import android.util.Log;

public final class LLog {
  private LLog() {
  }

  public static void log(int priority, String tag, String message) {
    Log.println(priority, tag, message);
  }
}
