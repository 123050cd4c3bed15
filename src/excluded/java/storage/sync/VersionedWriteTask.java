/*
 * Writes a string for a ChatInputMedia key to Keva disk storage, then stores the new version under
 * key + "_version". A version check and an atomic writing flag decide whether this task writes at
 * all.
 */
package storage.sync;

import com.bytedance.keva.Keva;

public final class VersionedWriteTask implements Runnable {

    public final ChatInputMedia store;
    public final long version;
    public final String value;

    public VersionedWriteTask(ChatInputMedia store, long version, String value) {
        this.store = store;
        this.version = version;
        this.value = value;
    }

    @Override
    public void run() {
        // If the store is already past this task's version, the task is stale and exits without
        // writing.
        if (store.version > version) {
            return;
        }
        if (!store.writing.compareAndSet(false, true)) {
            return;
        }

        // While a flush is pending, the flag is released and the value goes back through
        // writeValue under a fresh version instead of being written here.
        if (store.flushPending.get()) {
            store.writing.set(false);
            long nextVersion = store.nextVersion();
            store.writeValue(nextVersion, value);
            return;
        }

        Keva keva = ChatInputMedia.keva;
        keva.storeStringJustDisk(store.key, value);
        long newVersion = store.version = store.nextVersion() + 1L;
        keva.storeLong(store.key + "_version", newVersion);
        store.writing.set(false);
    }
}
