// Stand-in for the AppLog analytics SDK's TeaAgent facade (not served): the ids come from the AppLog
// stand-in; the ab sdk version handed in is kept for the event header that the SDK would send. The
// page sessions (resume to pause) it is told of are written to the log under the tag "AppLog", as
// the SDK's debug mode does, since its report server is not here.
package com.ss.android.common.applog;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public final class TeaAgent {
  private static volatile String abSdkVersion = "";

  private static String resumedPage;
  private static long resumedAt;

  private TeaAgent() {}

  public static void onActivityCreate(Activity activity) {
    Log.d("AppLog", "onActivityCreate " + activity.getClass().getName());
  }

  /** Starts the page session of the resumed activity. */
  public static synchronized void onResume(Context context) {
    resumedPage = context.getClass().getName();
    resumedAt = SystemClock.elapsedRealtime();
  }

  /** Ends the session onResume started for this page and writes it with its duration. */
  public static synchronized void onPause(Context context) {
    String page = context.getClass().getName();
    if (page.equals(resumedPage)) {
      Log.d("AppLog", "page " + page + " duration " + (SystemClock.elapsedRealtime() - resumedAt));
      resumedPage = null;
    }
  }

  public static String getServerDeviceId() {
    return AppLog.getServerDeviceId();
  }

  public static String getInstallId() {
    return AppLog.getInstallId();
  }

  public static void setAbSDKVersion(String version) {
    abSdkVersion = version;
  }

  public static String getAbSDKVersion() {
    return abSdkVersion;
  }
}
