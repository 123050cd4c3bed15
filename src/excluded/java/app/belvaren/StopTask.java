/*
 * Tears down LooperMonitor by dropping every pending handler callback and message, unregistering
 * its observer from the shared observer list, quitting the handler thread and clearing the
 * dispatcher.
 */
package app.belvaren;

import java.util.concurrent.CopyOnWriteArrayList;

import looper.LooperObserver;
import looper.LooperObservers;

public final class StopTask implements Runnable {

    @Override
    public final void run() {
        LooperMonitor.handler.removeCallbacksAndMessages(null);

        LooperObserver observer = LooperMonitor.observer;
        if (observer == null) {
            boolean enabled = LooperObservers.enabled;
        } else {
            CopyOnWriteArrayList<LooperObserver> list = LooperObservers.observers;
            // Removal happens while holding the list's own monitor, so other code synchronizing on
            // this list sees it unchanged or fully removed.
            synchronized (list) {
                list.remove(observer);
                WindowMonitor.instance.getClass();
            }
        }

        LooperMonitor.handlerThread.quit();
        LooperMonitor.dispatcher = null;
    }
}
