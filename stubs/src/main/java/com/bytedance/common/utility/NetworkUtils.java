// Stand-in for the common utility SDK's NetworkUtils (not served): asks the platform's
// ConnectivityManager about the active network.
package com.bytedance.common.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
  private NetworkUtils() {}

  /** How a request body is compressed before it is sent. */
  public enum CompressType { NONE, GZIP, DEFLATER }

  public static boolean isNetworkAvailable(Context context) {
    NetworkInfo info = activeNetwork(context);
    return info != null && info.isConnected();
  }

  public static boolean isWifi(Context context) {
    NetworkInfo info = activeNetwork(context);
    return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
  }

  /** The active network's kind: "wifi", "mobile", or "none" without one. */
  public static String getNetworkType(Context context) {
    NetworkInfo info = activeNetwork(context);
    if (info == null || !info.isConnected()) return "none";
    return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
  }

  @SuppressWarnings("deprecation")
  private static NetworkInfo activeNetwork(Context context) {
    if (context == null) return null;
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    try {
      return cm == null ? null : cm.getActiveNetworkInfo();
    } catch (SecurityException e) {
      return null;
    }
  }
}
