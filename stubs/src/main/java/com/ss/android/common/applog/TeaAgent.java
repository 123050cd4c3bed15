// Stand-in for the AppLog analytics SDK's TeaAgent facade (not served): the ids come from the AppLog
// stand-in; the ab sdk version handed in is kept for the event header that the SDK would send.
package com.ss.android.common.applog;

public final class TeaAgent {
  private static volatile String abSdkVersion = "";

  private TeaAgent() {}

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
