/*
 * Wraps each incoming JSON event in a listener notification and queues it on the shared APM task
 * executor, but only while NetApi reports that it is enabled; otherwise the event is dropped.
 */
package app.apm;

import app.apmcore.NetApi;
import app.apmevent.JsonEventHandler;
import app.apmtask.ApmTaskExecutor;

import org.json.JSONObject;

public final class JsonEventForwarder implements JsonEventHandler {

    @Override
    public final void onJsonEvent(JSONObject event) {
        if (NetApi.isEnabled()) {
            ApmTaskExecutor.Holder.INSTANCE.post(new ListenerNotifier(event));
        }
    }
}
