/*
 * A runnable that calls onEvent on every listener in the shared registry; the executor runs it
 * when it is queued.
 */
package app.apm;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.apmlistener.ApmEventListener;

import org.json.JSONObject;

public final class ListenerNotifier implements Runnable {

    public ListenerNotifier(JSONObject event) {
    }

    @Override
    public final void run() {
        List<ApmEventListener> listeners = ListenerRegistry.listeners;
        if (listeners != null) {
            // The cast requires the registry to hold a CopyOnWriteArrayList, whose iterator reads
            // a snapshot, so listeners added or removed during the loop do not disturb it.
            Iterator<ApmEventListener> it = ((CopyOnWriteArrayList<ApmEventListener>) listeners).iterator();
            while (it.hasNext()) {
                it.next().onEvent();
            }
        }
    }
}
