/*
 * Output for analytics events: an implementation receives each event name together with its JSON
 * parameters.
 */
package app.update.interceptors;

import org.json.JSONObject;

public interface EventReporter {
    void report(String eventName, JSONObject params);
}
