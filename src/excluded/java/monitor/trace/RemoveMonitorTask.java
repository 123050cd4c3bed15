/*
 * Unregisters one listener from the WindowMonitor singleton. If that leaves no listeners, it
 * clears the monitor's enabled flag while holding the monitor's lock.
 */
package monitor.trace;

import app.belvaren.WindowMonitor;

import java.util.concurrent.CopyOnWriteArrayList;

import common.NetApi;

public final class RemoveMonitorTask implements Runnable {
    public final MonitorListener listener;

    public RemoveMonitorTask(MonitorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        MonitorListener listener = this.listener;
        WindowMonitor monitor = WindowMonitor.instance;

        CopyOnWriteArrayList<MonitorListener> listeners = monitor.listeners;
        listeners.remove(listener);

        // The flag is left unchanged when the network check fails. An uninitialized monitor throws
        // a RuntimeException on whatever thread runs this task.
        if (monitor.listeners.isEmpty()) {
            synchronized (monitor) {
                if (!NetApi.isNetworkAvailable()) {
                    return;
                }
                if (!monitor.initialized) {
                    throw new RuntimeException("MainThreadMonitor is never init!");
                }
                if (monitor.enabled) {
                    monitor.enabled = false;
                }
            }
        }
    }
}
