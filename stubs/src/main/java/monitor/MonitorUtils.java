package monitor;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the APM SDK's event monitor, which uploads events to its server. No server is
 * rebuilt: the event is written to Logcat.
 */
public final class MonitorUtils {
    private MonitorUtils() {
    }

    public static void monitorEvent(String serviceName, int status, JSONObject category, JSONObject metric, JSONObject extra) {
        Log.d("MonitorUtils", serviceName + " status=" + status + " category=" + category + " metric=" + metric + " extra=" + extra);
    }
}
