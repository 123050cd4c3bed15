/*
 * Removes the first equal occurrence of one listener from the hub's listeners list when run; an
 * absent listener leaves the list unchanged.
 */
package app.belvaren;

import listener.MonitorListener;

public final class RemoveListenerTask implements Runnable {

    public final BelvaRenHub owner;
    public final MonitorListener listener;

    @Override
    public final void run() {
        this.owner.listeners.remove(this.listener);
    }

    public RemoveListenerTask(BelvaRenHub belvaRenHub, MonitorListener listener) {
        this.owner = belvaRenHub;
        this.listener = listener;
    }
}
