package com.ss.android.common.utility.lifecycle

import android.app.Application
import app.lifecycle4.ForegroundTracker
import com.ss.android.common.utility.context.BaseApplication

/**
 * The app's foreground/background switches as the main screen and the cold-start task name them:
 * listeners of the process-wide [ForegroundTracker], whose activity callbacks are registered on the
 * application with the first listener.
 */
object LifecycleHandlers {

    interface Listener : ForegroundTracker.ForegroundListener

    private val tracker: ForegroundTracker
        get() = ForegroundTracker.InstanceHolder.INSTANCE

    /** True until an activity of the app has started, and again after the front one stopped. */
    val isAppInBackground: Boolean
        get() = tracker.checkForeground() != 1

    fun register(listener: Listener) {
        val tracker = tracker
        synchronized(tracker.listeners) {
            val application: Application = BaseApplication.getAppContext()
            if (tracker.application !== application) {
                tracker.application = application
                application.registerActivityLifecycleCallbacks(tracker.lifecycleCallbacks)
            }
            if (!tracker.listeners.contains(listener)) {
                tracker.listeners.add(listener)
            }
        }
    }

    fun unregister(listener: Listener) {
        synchronized(tracker.listeners) {
            tracker.listeners.remove(listener)
        }
    }

    fun removeListener(listener: Listener) = unregister(listener)
}
