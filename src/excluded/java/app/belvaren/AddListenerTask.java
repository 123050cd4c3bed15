/*
 * Adds one listener to the hub's listeners list when run, so the addition happens on whichever
 * thread executes the task.
 */
package app.belvaren;

import listener.MonitorListener;

public final class AddListenerTask implements Runnable {

    public final BelvaRenHub owner;
    public final MonitorListener listener;

    @Override
    public final void run() {
        this.owner.listeners.add(this.listener);
    }

    public AddListenerTask(BelvaRenHub belvaRenHub, MonitorListener listener) {
        this.owner = belvaRenHub;
        this.listener = listener;
    }
}
