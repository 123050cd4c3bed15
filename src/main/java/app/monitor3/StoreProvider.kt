/*
 * Opens named repos from an IStore one thread at a time and wraps each result in a new
 * KeyValueStoreAdapter.
 */
package app.monitor3

import com.bytedance.pumbaa.common.interfaces.IStore

class StoreProvider(val store: IStore) {
    @Synchronized
    fun openRepo(name: String): KeyValueStoreAdapter {
        return KeyValueStoreAdapter(store.getRepo(name, 1))
    }
}
