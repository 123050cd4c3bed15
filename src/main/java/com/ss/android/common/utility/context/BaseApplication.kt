package com.ss.android.common.utility.context

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import kotlin.LazyThreadSafetyMode
import logging.Logger

abstract class BaseApplication : Application() {

    lateinit var appContext: BaseAppContext

    /** The application as a Context, as `BaseApplication.instance.context` reads it. */
    val context: Context
        get() = this

    abstract fun initialize()

    /** The app's identity, version and channel, as `getAppConfig()` callers read them. */
    fun getAppConfig(): BaseAppContext = appContext

    fun getAppInfo(): BaseAppContext = appContext

    fun isDebuggable(): Boolean {
        return applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    /**
     * Binding exceptions are logged and reported as false instead of propagating; final keeps
     * subclasses from dropping this.
     */
    final override fun bindService(service: Intent, conn: ServiceConnection, flags: Int): Boolean {
        return try {
            super.bindService(service, conn, flags)
        } catch (e: Exception) {
            Logger.e(TAG, "bindService fails", e)
            false
        }
    }

    /** The running application under the holder name the music player's callers use. */
    object ContextHolder {
        @JvmStatic
        fun getApplication(): BaseApplication = instance

        @JvmStatic
        fun getAppContext(): Context = instance
    }

    companion object {
        @Volatile
        @get:JvmName("instanceValue")
        lateinit var instance: BaseApplication

        /** The running application, under the other names its callers use. */
        @JvmStatic
        fun getInstance(): BaseApplication = instance

        @JvmStatic
        fun instance(): BaseApplication = instance

        @JvmStatic
        fun getApp(): BaseApplication = instance

        @JvmStatic
        fun getApplication(): BaseApplication = instance

        @JvmStatic
        fun getInst(): BaseApplication = instance

        /** The application as a Context. */
        @get:JvmName("appContextValue")
        val appContext: Context
            get() = instance

        fun getAppContext(): BaseApplication = instance

        val context: Context
            get() = instance

        private const val TAG = "BaseApplication"
        /**
         * Created on first access; SYNCHRONIZED makes concurrent first callers share a single
         * main-looper Handler.
         */
        val mainHandler: Handler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Handler(Looper.getMainLooper()) }
    }
}
