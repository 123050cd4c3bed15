/*
 * Presents a StoreRepo as a KeyValueStore and delegates every read, write, removal and clear
 * directly to the repo, with no caching here.
 */
package app.monitor3

import api.KeyValueStore
import common.StoreRepo

class KeyValueStoreAdapter(val repo: StoreRepo): KeyValueStore {

    override fun clear() {
        return repo.clear()
    }

    override fun getAll(): Map<String, *> {
        return repo.getAll()
    }

    override fun getLong(key: String): Long {
        return repo.getLong(key)
    }

    /**
     * The default is passed to the repo, which decides when to return it.
     */
    override fun getString(key: String, default: String?): String? {
        return repo.getString(key, default)
    }

    override fun putLong(key: String, value: Long) {
        repo.putLong(key, value)
    }

    override fun putString(key: String, value: String) {
        repo.putString(key, value)
    }

    override fun remove(key: String) {
        repo.remove(key)
    }
}
