package com.ss.android.business.web.wrapper

import com.ss.android.common.utility.kv.HSharedPreferences

/**
 * The web pages' persistent storage (the bridge's app.setStorageItem / app.getStorageItem and the
 * values native code hands to pages). Reached as WebWrapperPrefs or WebWrapperPrefs.prefs.
 */
object WebWrapperPrefs : HSharedPreferences("web_wrapper") {
    val prefs: WebWrapperPrefs
        get() = this

    fun getString(default: String, key: String): String = get(default, key)

    fun putString(value: String, key: String) = put(value, key)

    fun saveStorageItem(value: String, key: String) = put(value, key)
}
