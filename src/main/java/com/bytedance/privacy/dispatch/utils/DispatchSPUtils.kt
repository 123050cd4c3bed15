package com.bytedance.privacy.dispatch.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/** The dispatch SDK's own preferences, opened from the application. */
object DispatchSPUtils {
    private const val SP_NAME = "privacy_dispatch_sp"

    @Volatile
    private var sp: SharedPreferences? = null

    fun init(application: Application) {
        sp = application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    fun getString(key: String, default: String): String = sp?.getString(key, default) ?: default

    fun putString(key: String, value: String) {
        sp?.edit()?.putString(key, value)?.apply()
    }
}
