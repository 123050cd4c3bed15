package com.ss.android.common.utility.kv

import android.content.SharedPreferences

/** A named key-value repo, read through [prefs] (a [KevaSharedPreference] on the repo's file). */
class PribeLorKV private constructor(name: String) {
    val prefs: SharedPreferences = KevaSharedPreference(name, 0)

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    companion object {
        @JvmStatic
        fun get(name: String): PribeLorKV = PribeLorKV(name)
    }
}
