/*
 * Forwards a named event with its JSON parameters to the share controller's event sink, and drops
 * it when no sink is set.
 */
package app.share2;

import org.json.JSONObject;

import share.ShareController;
import share.config.EventSink;

public final class ShareEventLogger {
    public static void sendEvent(String str, JSONObject jSONObject) {
        EventSink eventSink = ShareController.InstanceHolder.INSTANCE.resourceProvider;
        if (eventSink != null) {
            eventSink.onEvent(str, jSONObject);
        }
    }
}
