/*
 * Tracks live activities and whether the app is in the foreground by counting started activities
 * through ActivityLifecycleCallbacks. ForegroundMonitor updates the shared activities list, the
 * inBackground flag and its own startedCount. It notifies every registered ForegroundListener on
 * each transition. The monitor must be registered on the Application before any of this state
 * changes.
 */
package app.lifecycle2

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import java.util.LinkedList

object ActivityTracker {
    @JvmField
    val activities = LinkedList<Activity>()
    @JvmField
    val listeners = LinkedList<ForegroundListener>()
    @JvmField
    var inBackground = true

    interface ForegroundListener {
        fun onForeground(activity: Activity)
        fun onBackground()
    }

    class ForegroundMonitor
        : Application.ActivityLifecycleCallbacks {

        @JvmField
        var startedCount = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // Removing before adding keeps one entry per activity and moves a re-created activity
            // to the end.
            activities.remove(activity)
            activities.add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            // Only the step from zero to one started activity fires onForeground, and only when
            // the app was marked as in the background.
            startedCount ++
            if (startedCount == 1 && inBackground) {
                inBackground = false
                listeners.forEach {
                    it.onForeground(activity)
                }
            }
        }

        override fun onActivityResumed(activity: Activity) {

        }

        // From API 29 on the stop is counted before the activity actually stops.
        override fun onActivityPreStopped(activity: Activity) {
            if (Build.VERSION.SDK_INT >= 29) {
                onBackground()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (Build.VERSION.SDK_INT < 29) {
                onBackground()
            }
        }

        fun onBackground() {
            try {
                // Each stop is counted once: from pre-stop on API 29 and later, and from
                // onActivityStopped below that. Reaching zero marks the app as in the background.
                startedCount--
                if (startedCount == 0) {
                    inBackground = true
                    listeners.forEach {
                        it.onBackground()
                    }
                }
            } catch (e: Exception) {
                // Ignore
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }
    }
}
