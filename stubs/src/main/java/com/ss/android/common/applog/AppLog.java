// Stand-in for the AppLog analytics SDK (not served). It has no registration server here, so the
// device is never registered: the server device id and install id stay empty and no user id is set.
package com.ss.android.common.applog;

public final class AppLog {
  private AppLog() {}

  public static String getServerDeviceId() {
    return "";
  }

  public static String getInstallId() {
    return "";
  }

  public static String getUserId() {
    return "0";
  }

  private static final String SESSION_KEY = java.util.UUID.randomUUID().toString();

  /** The session of this run of the app. */
  public static String getSessionKey() {
    return SESSION_KEY;
  }

  /** Told when the SDK's config (and with it the device id) changes; never here, as nothing registers. */
  public interface ConfigUpdateListenerEnhanced {
    void handleConfigUpdate(org.json.JSONObject config);

    void onConfigUpdate();

    void onRemoteConfigUpdate(boolean changed);
  }
}
