/*
 * Starts the native strategy center once a first-frame event arrives. scheduleLoad runs only until
 * its flag is set: it turns StrategyFlags on, hands a listener for the two first-frame event names
 * to the EventDispatcher executor, and posts a timeout task after a configured delay. On a
 * matching event, loadNativeSo runs StrategyStartTask on the handler thread, quits that looper and
 * marks the libraries loaded. Both flags are volatile and loadNativeSo is synchronized, so the
 * start work happens at most once.
 */
package com.ss.android.ugc.aweme.video.preload.enginepreloader

import android.annotation.SuppressLint
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter
import com.ss.ttvideoengine.TTVideoEngine
import strategyevent.EventDispatcher
import strategyevent.EventPostTask
import strategyevent.StrategyFlags
import strategyevent.StrategyHolder
import strategyevent.StrategyListener

/**
 * Starts the native strategy center once a first frame event arrives.
 */
object NativeStrategyCenterLibsLoad {

    /**
     * Always resolves to the NativeLoadTask singleton, so removeCallbacks in loadNativeSo matches
     * by that same instance.
     */
    private val loadNativeSoRunnable: Runnable by lazy {
        NativeLoadTask
    }

    /**
     * Creates and starts a dedicated thread when the object is initialized; if that throws, work
     * falls back to the main looper.
     */
    private val handler = try {
        HandlerThread("NativeStrategyCenterLibsLoad").run {
            start()
            Handler(looper)
        }
    } catch (t: Throwable) {
        Handler(Looper.getMainLooper())
    }

    @JvmStatic
    @Volatile
    private var loadScheduled = false
    @JvmStatic
    private var loadCallback: StrategyListener? = null

    @JvmStatic
    @SuppressLint("LongLogTag")
    internal fun scheduleLoad() {
        // Once a schedule has completed, later calls return here.
        if (loadScheduled) {
            return
        }
        loadCallback = object : StrategyListener {
            override fun name(): String {
                return "NativeStrategyCenterLibsLoad"
            }

            override fun events(): MutableList<String> {
                return mutableListOf("live_first_render", "PlayerCallback_FIRST_FRAME")
            }

            override fun onEvent(eventContent: Any?, eventName: String?) {
                // Rechecks the name so only the two registered events trigger the load.
                if (eventName == "live_first_render" || eventName == "PlayerCallback_FIRST_FRAME") {
                    loadNativeSo()
                }
            }
        }
        StrategyFlags.enabled = true
        val dispatcher = EventDispatcher.instance()
        val callback = loadCallback
        if (callback != null) {
            // The listener is handed over through an EventPostTask on the dispatcher's executor
            // rather than registered inline.
            dispatcher.executor.execute(EventPostTask(dispatcher, callback))
        }
        val loadTimeout =
                PlayerSettingCenter.strategyCenterLoadDelay.value
        // The configured delay is used as milliseconds, the unit postDelayed expects.
        handler.postDelayed(LoadTimeoutTask, loadTimeout.toLong())
        // Set last, so if an earlier step throws the flag stays false and a later call tries
        // again.
        loadScheduled = true
    }

    private object NativeLoadTask : Runnable {
        override fun run() {
            loadNativeSo()
        }
    }

    @JvmStatic
    @Volatile
    private var libsLoaded = false

    private object StrategyStartTask : Runnable {
        override fun run() {
            // Starts the engine's strategy center first, then the dispatcher, then calls any start
            // callback while holding the StrategyHolder class monitor; a null callback is skipped.
            TTVideoEngine.tryStartStrategyCenter(true)
            EventDispatcher.instance().start()
            synchronized(StrategyHolder::class.java) {
                StrategyHolder.startCallback?.onStart()
            }
        }

    }

    /**
     * Posted by scheduleLoad after the configured delay; it does not call loadNativeSo.
     */
    private object LoadTimeoutTask : Runnable {
        override fun run() {
            // only reads the load state and initializes the lazy runnable
            val loaded = libsLoaded
            val runnable = loadNativeSoRunnable
        }
    }

    /**
     * Serializes concurrent event deliveries; the first caller does the work and later callers see
     * libsLoaded and return.
     */
    @Synchronized
    @SuppressLint("LongLogTag")
    private fun loadNativeSo() {
        if (libsLoaded) {
            return
        }
        handler.removeCallbacks(loadNativeSoRunnable)
        // From another thread the start task is posted to the handler thread; on that thread it
        // runs directly.
        if (handler.looper.thread != Thread.currentThread()) {
            handler.post(StrategyStartTask)
        } else {
            StrategyStartTask.run()
        }
        // quitSafely still delivers the start task just posted, because it is already due, but
        // drops messages scheduled for later, such as a pending timeout task.
        handler.looper.quitSafely()
        libsLoaded = true
    }

}
