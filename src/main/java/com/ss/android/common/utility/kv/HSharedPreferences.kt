package com.ss.android.common.utility.kv

/**
 * A named key-value store backed by the Keva repo of that name. Values are read by the type of
 * their default and written by their own type; a null value removes the key. With a user id
 * provider, each key is kept per user.
 */
open class HSharedPreferences(val fileName: String) {
    private val repo by lazy { KevaInitializer.openRepo(fileName) }

    @Volatile
    private var userIdProvider: UserIdProvider? = null

    fun setUserIdProvider(provider: UserIdProvider?) {
        userIdProvider = provider
    }

    private fun realKey(key: String): String = userIdProvider?.let { "${it.userId}_$key" } ?: key

    /** The value under [key], or [default] when there is none. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(default: T, key: String): T {
        val keva = repo.keva
        val k = realKey(key)
        if (!keva.contains(k)) return default
        return when (default) {
            is Boolean -> keva.getBoolean(k, default)
            is Int -> keva.getInt(k, default)
            is Long -> keva.getLong(k, default)
            is Float -> keva.getFloat(k, default)
            is String -> keva.getString(k, default)
            is Set<*> -> keva.getStringSet(k, default as Set<String>)
            else -> keva.all[k]
        } as T
    }

    fun <T> getValue(default: T, key: String): T = get(default, key)

    fun <T> readValue(default: T, key: String): T = get(default, key)

    /** Writes [value] under [key]. */
    @Suppress("UNCHECKED_CAST")
    fun put(value: Any?, key: String) {
        val keva = repo.keva
        val k = realKey(key)
        when (value) {
            null -> keva.erase(k)
            is Boolean -> keva.storeBoolean(k, value)
            is Int -> keva.storeInt(k, value)
            is Long -> keva.storeLong(k, value)
            is Float -> keva.storeFloat(k, value)
            is String -> keva.storeString(k, value)
            is Set<*> -> keva.storeStringSet(k, value as Set<String>)
            else -> throw IllegalArgumentException("unsupported value type ${value.javaClass.name} for $key")
        }
    }

    fun putValue(value: Any?, key: String) = put(value, key)

    fun writeValue(value: Any?, key: String) = put(value, key)

    fun remove(key: String) = repo.keva.erase(realKey(key))

    fun contains(key: String): Boolean = repo.keva.contains(realKey(key))
}
