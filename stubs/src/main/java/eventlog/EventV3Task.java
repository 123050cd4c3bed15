package eventlog;

import android.util.Log;

import org.json.JSONObject;

/**
 * Stand-in for the app-log SDK's v3 event task. The SDK and its report server are not here, so the
 * task writes the event to the log under the tag "AppLog", as the SDK's debug mode does, and tells
 * the SDK's event listeners.
 */
public final class EventV3Task implements Runnable {
    private final long logTime;
    private final String label;
    private final JSONObject params;

    public EventV3Task(long logTime, String label, JSONObject params) {
        this.logTime = logTime;
        this.label = label;
        this.params = params;
    }

    @Override
    public void run() {
        String json = params == null ? "{}" : params.toString();
        Log.d("AppLog", "onEventV3 " + label + " " + json);
        com.ss.android.common.applog.AppLog.onGlobalEvent(label, json);
    }
}
