/*
 * Singleton holding the shared state for settings downloads: a start flag, the service config
 * whose context backs a private preferences store, the fetch adapter, a retry counter, and a
 * main-thread handler. lynxServiceConfig must be assigned before mSharedPreferences is first read,
 * and adapter before any fetch, or the lateinit access throws.
 */
package com.bytedance.lynx.service.settings

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bytedance.lynx.service.model.LynxServiceConfig
import java.util.concurrent.atomic.AtomicBoolean

object LynxSettingsDownloader {
    val started = AtomicBoolean(false)
    lateinit var lynxServiceConfig : LynxServiceConfig
    val mSharedPreferences by lazy {
        lynxServiceConfig.context.getSharedPreferences("sp_lynx_settings_downloader", Context.MODE_PRIVATE)
    }
    lateinit var adapter : SettingsFetchAdapter
    private val mainHandler = Handler(Looper.getMainLooper())
    private var pendingTask: SettingsFetchTimerTask? = null
    var retryCount = 3

    enum class LynxSettingsSource(val description: String) {
        CUSTOM("custom"), TIMER("timer"), EXPERIMENT("experiment")
    }

    // Replaces any pending fetch with a new one after the given delay.
    fun scheduleFetch(delay: Long) {
        pendingTask?.let {
            // Cancelling the previous task first means at most one task posted through
            // scheduleFetch is pending at a time.
            mainHandler.removeCallbacks(it)
        }
        val task = SettingsFetchTimerTask()
        pendingTask = task
        mainHandler.postDelayed(task, delay)
    }
}
