/*
 * Keeps an offline strategy string and a mock flag in a private SharedPreferences file. init must
 * run first: until then every store, switch and clear call does nothing, takeLocalStrategy returns
 * null and isEnableMock returns false.
 */
package com.bytedance.pns.engine.internal

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.Keep

@Keep
object OfflineHelper {

    private var sp: SharedPreferences? = null

    fun init(context: Context) {
        sp = context.getSharedPreferences("ixnevik_rule_engine_offline", Context.MODE_PRIVATE)
    }

    private const val KEY_STRATEGY = "offline_strategy"
    private const val KEY_MOCK_ENABLE = "mock_enable"

    private fun hasInit(): Boolean {
        return sp != null
    }

    @JvmStatic
    fun storeStrategy(value: String) {
        sp?.edit()?.putString(KEY_STRATEGY, value)?.apply()
    }

    @JvmStatic
    fun takeLocalStrategy(): String? {
        // Once initialised, a strategy that was never stored or was cleared reads back as "{}".
        return sp?.getString(KEY_STRATEGY, "{}")
    }

    @JvmStatic
    fun switchMock(enabled: Boolean) {
        sp?.edit()?.putBoolean(KEY_MOCK_ENABLE, enabled)?.apply()
    }

    @JvmStatic
    fun isEnableMock(): Boolean {
        return if (hasInit()) sp?.getBoolean(KEY_MOCK_ENABLE, false) == true else false
    }

    @JvmStatic
    fun clearStorage() {
        // Only the strategy is removed; the mock flag keeps its value.
        sp?.edit()?.remove(KEY_STRATEGY)?.apply()
    }
}
