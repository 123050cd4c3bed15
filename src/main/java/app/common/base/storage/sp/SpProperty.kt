package app.common.base.storage.sp

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A value stored under [key] in [sp]'s preferences of the current user, [default] until written. */
class SpProperty<T>(private val sp: UserSPBase, private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = sp.preferences.let {
        when (default) {
            is Boolean -> it.getBoolean(key, default)
            is Int -> it.getInt(key, default)
            is Long -> it.getLong(key, default)
            is Float -> it.getFloat(key, default)
            else -> it.getString(key, default as String?)
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        sp.preferences.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value as String?)
            }
        }.apply()
    }
}
