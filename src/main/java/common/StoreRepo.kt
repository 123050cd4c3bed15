package common

/** One repository of the host's store (IStore.getRepo). */
interface StoreRepo {
    fun clear()

    fun getAll(): Map<String, *>

    fun getLong(key: String): Long

    fun getString(key: String, default: String?): String?

    fun putLong(key: String, value: Long)

    fun putString(key: String, value: String)

    fun remove(key: String)
}
