// Stand-in for the common utility SDK's Logger (not served): writes to android.util.Log; debug()
// tells whether debug logging is on (android.util.Log's DEBUG level for the tag "Logger").
package com.bytedance.common.utility;

import android.util.Log;

public final class Logger {
  private Logger() {}

  public static boolean debug() {
    return Log.isLoggable("Logger", Log.DEBUG);
  }

  public static void v(String tag, String msg) {
    Log.v(tag, String.valueOf(msg));
  }

  public static void d(String tag, String msg) {
    Log.d(tag, String.valueOf(msg));
  }

  public static void d(String tag, String msg, Throwable t) {
    Log.d(tag, String.valueOf(msg), t);
  }

  public static void i(String tag, String msg) {
    Log.i(tag, String.valueOf(msg));
  }

  public static void w(String tag, String msg) {
    Log.w(tag, String.valueOf(msg));
  }

  public static void w(String tag, String msg, Throwable t) {
    Log.w(tag, String.valueOf(msg), t);
  }

  public static void e(String tag, String msg) {
    Log.e(tag, String.valueOf(msg));
  }

  public static void e(String tag, String msg, Throwable t) {
    Log.e(tag, String.valueOf(msg), t);
  }

  public static void alertErrorInfo(String msg) {
    Log.e("Logger", String.valueOf(msg));
  }
}
