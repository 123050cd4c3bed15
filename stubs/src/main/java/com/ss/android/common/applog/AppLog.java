// Stand-in for the AppLog analytics SDK (not served). Its device registration server is not here:
// once started, it registers the install locally (a random device id and install id, kept in the
// app's preferences so later starts keep them) and tells its config listeners; no user id is set.
package com.ss.android.common.applog;

import android.content.Context;
import android.content.SharedPreferences;
import java.security.SecureRandom;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class AppLog {
  private AppLog() {}

  /** The preferences file that keeps the registered ids. */
  public static final String SP_NAME = "applog_stats";

  private static volatile String serverDeviceId = "";
  private static volatile String installId = "";
  private static final Set<ConfigUpdateListenerEnhanced> CONFIG_LISTENERS = new CopyOnWriteArraySet<>();
  private static final Set<GlobalEventCallback> GLOBAL_EVENT_CALLBACKS = new CopyOnWriteArraySet<>();

  public static void addConfigUpdateListener(ConfigUpdateListenerEnhanced listener) {
    CONFIG_LISTENERS.add(listener);
  }

  public static void addGlobalEventCallback(GlobalEventCallback callback) {
    GLOBAL_EVENT_CALLBACKS.add(callback);
  }

  /** Tells the event listeners of an event the SDK takes. */
  public static void onGlobalEvent(String tag, String paramsJson) {
    for (GlobalEventCallback callback : GLOBAL_EVENT_CALLBACKS) {
      callback.onEvent(null, tag, null, 0L, 0L, false, paramsJson);
    }
  }

  /**
   * Starts the SDK: takes the ids this install registered on an earlier start, or registers it
   * with new ones, then tells the config listeners.
   */
  public static void init(Context context) {
    SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    String did = sp.getString("device_id", "");
    String iid = sp.getString("install_id", "");
    if (did.isEmpty() || iid.isEmpty()) {
      SecureRandom random = new SecureRandom();
      did = Long.toString(random.nextLong() & Long.MAX_VALUE);
      iid = Long.toString(random.nextLong() & Long.MAX_VALUE);
      sp.edit().putString("device_id", did).putString("install_id", iid).apply();
    }
    serverDeviceId = did;
    installId = iid;
    for (ConfigUpdateListenerEnhanced listener : CONFIG_LISTENERS) {
      listener.onConfigUpdate();
    }
  }

  public static String getServerDeviceId() {
    return serverDeviceId;
  }

  public static String getInstallId() {
    return installId;
  }

  public static String getUserId() {
    return "0";
  }

  private static final String SESSION_KEY = java.util.UUID.randomUUID().toString();

  /** The session of this run of the app. */
  public static String getSessionKey() {
    return SESSION_KEY;
  }

  /** Told when the SDK's config (and with it the device registration) changes. */
  public interface ConfigUpdateListenerEnhanced {
    void handleConfigUpdate(org.json.JSONObject config);

    void onConfigUpdate();

    void onRemoteConfigUpdate(boolean changed);
  }
}
