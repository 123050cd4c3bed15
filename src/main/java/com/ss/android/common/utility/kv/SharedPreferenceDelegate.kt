/*
 * Property delegate that reads and writes one key of an HSharedPreferences, passing defaultValue
 * to every read and logging each access. Exceptions from get and put are caught and logged: a
 * failed read returns defaultValue, and a failed write is dropped without changing the property.
 */
package com.ss.android.common.utility.kv

import logging.Logger
import kotlin.reflect.KProperty

class SharedPreferenceDelegate<T>(
    private val preferences: HSharedPreferences,
    private val key: String,
    private val defaultValue: T
) {
    companion object DelegateCompanion

    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        val value: Any? = try {
            // Argument order is default value first, then key, matching put's value-then-key
            // order.
            preferences.get(defaultValue, key).also {
                Logger.d("HSharedPreferencesDelegate", "get sp key[$key] value[$it]")
            }
        } catch (e: Exception) {
            Logger.e("HSharedPreferencesDelegate", e.message, e)
            defaultValue
        }
        return value as T
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        try {
            Logger.d("HSharedPreferencesDelegate", "put sp key[$key] value[$value]")
            preferences.put(value, key)
        } catch (e: Exception) {
            Logger.e("HSharedPreferencesDelegate", e.message, e)
        }
    }
}

/**
 * Both aliases name the same delegate class, so either can be used interchangeably.
 */
typealias PreferenceDelegate<T> = SharedPreferenceDelegate<T>

typealias PreferenceProperty<T> = SharedPreferenceDelegate<T>
