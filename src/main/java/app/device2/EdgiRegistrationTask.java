/*
 * Runnable that logs, wakes every thread waiting on the callback's lock, and then increments the
 * store's counter.
 */
package app.device2;

import app.setup.TimedCallback;

public final class EdgiRegistrationTask implements java.lang.Runnable {

    public final DeviceStore store;
    public final TimedCallback waiter;

    public EdgiRegistrationTask(DeviceStore store, TimedCallback waiter){
        this.store = store;
        this.waiter = waiter;
    }

    @Override
    public final void run() {
        app.logging.AccountConfigSnapshot.info("[egdi] do register to get edgi.");
        TimedCallback callback = this.waiter;
        // notifyAll is only legal while the same monitor is held; without the synchronized block
        // it throws IllegalMonitorStateException.
        synchronized (callback.lock) {
            callback.lock.notifyAll();
        }
        this.store.counter += 1;
    }
}
