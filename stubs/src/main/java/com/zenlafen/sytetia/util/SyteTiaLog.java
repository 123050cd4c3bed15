// Stand-in for the SyteTia animation SDK's logger (the SDK is not served): writes to the Android
// log; fatal is logged at the highest priority and does not end the process.
package com.zenlafen.sytetia.util;

import android.util.Log;

public final class SyteTiaLog {
  private SyteTiaLog() {
  }

  public static void i(String tag, String message) {
    Log.i(tag, message);
  }

  public static void b(String tag, String message) {
    Log.i(tag, message);
  }

  public static void w(String tag, String message) {
    Log.w(tag, message);
  }

  public static void e(String tag, String message) {
    Log.e(tag, message);
  }

  public static void fatal(String tag, String message) {
    Log.wtf(tag, message);
  }
}
