// Stand-in for the Lynx engine's log (a renderer SDK; no registry serves it): writes to Logcat,
// level 1 debug, 2 info, 3 warning, 4 error.
package com.zenlafen.base.log;

import android.util.Log;

public final class LynxLog {
  private LynxLog() {}

  public static void c(int level, String tag, String message) {
    Log.println(Math.max(Log.VERBOSE, Math.min(Log.ERROR, level + 2)), tag, String.valueOf(message));
  }
}
