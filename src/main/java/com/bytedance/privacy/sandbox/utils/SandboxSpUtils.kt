/*
 * Holds one private SharedPreferences file for the whole process and opens it on the first init
 * call. A flag records that init has run. getSp and getEdit both read the lateinit field, so init
 * must run before either of them.
 */
package com.bytedance.privacy.sandbox.utils

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import java.util.concurrent.atomic.AtomicBoolean

object SandboxSpUtils {
    private val initialized = AtomicBoolean(false)
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Later calls find the flag already set and keep the preferences opened by the first call.
     */
    fun init(application: Application) {
        if (!isInitialized()) {
            sharedPreferences = application.getSharedPreferences(
                "sandbox_impl_sdk_prefs_file",
                Context.MODE_PRIVATE
            )
            initialized.set(true)
        }

        isInitialized()
    }

    fun isInitialized(): Boolean {
        return initialized.get()
    }

    /**
     * Before init, the lateinit field is unset, and reading it throws
     * UninitializedPropertyAccessException; getSp below behaves the same way.
     */
    fun getEdit(): SharedPreferences.Editor {
        return sharedPreferences.edit()
    }

    fun getSp(): SharedPreferences {
        return sharedPreferences
    }

}
