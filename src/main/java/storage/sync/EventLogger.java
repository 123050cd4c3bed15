/*
 * Logs events by name with JSON params, by name alone, or as a named object; only the first method
 * declares JSONException.
 */
package storage.sync;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public interface EventLogger {
    void logEvent(@NotNull String event, @NotNull JSONObject params) throws JSONException;

    void logEventName(@NotNull String event);

    void logEventObject(String name, JSONObject params);
}
