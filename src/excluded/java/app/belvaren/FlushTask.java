/*
 * Calls getClass on the hub's indicator monitor and on each listener's callback, which throws
 * NullPointerException if any of them is null.
 */
package app.belvaren;

public final class FlushTask implements Runnable {

    public final BelvaRenHub owner;

    @Override
    public final void run() {
        BelvaRenHub belvaRenHub = this.owner;

        belvaRenHub.indicatorMonitor.getClass();

        // Indexing with size() and get(i) assumes listeners is a list that keeps its order during
        // the pass.
        for (int i = 0; i < belvaRenHub.listeners.size(); i++) {
            belvaRenHub.listeners.get(i).callback.getClass();
        }
    }

    public FlushTask(BelvaRenHub belvaRenHub, long timeout, boolean willBlock) {
        this.owner = belvaRenHub;
    }
}
