package share.config;

import org.json.JSONObject;

/** Takes the share code's log lines and events. */
public interface EventSink {
    void onLog();

    void onEvent(String event, JSONObject params);
}
