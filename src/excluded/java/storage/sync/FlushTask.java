/*
 * A Runnable that calls flush(true) on the ChatInputMedia store given at construction.
 */
package storage.sync;

public final class FlushTask implements Runnable {

    public final ChatInputMedia store;

    public FlushTask(ChatInputMedia store) {
        this.store = store;
    }

    @Override
    public void run() {
        store.flush(true);
    }
}
