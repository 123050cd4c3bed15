package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.SystemClock
import app.foreground.ForegroundMonitor
import app.foreground.ForegroundStateFile
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's foreground and background state as the activity lifecycle shows it. lifecycleCallback
 * counts this process's started activities; the first start and the last stop are the process's
 * transitions, and the state shared through ForegroundStateFile turning over is the app's.
 */
object AppLifecycle {

    interface LifecycleListener {
        fun onAppBackground()
        fun onAppForeground()
        fun onProcessBackground()
        fun onProcessForeground()
    }

    val listeners = CopyOnWriteArrayList<LifecycleListener>()

    /** This process's name, null before API 28. */
    val processName: String? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Application.getProcessName() else null
    }

    var startedCount = 0

    /** The last lifecycle events with their elapsedRealtime, oldest first. */
    val recentEvents = ArrayDeque<Pair<Long, String>>()

    val lifecycleCallback: Application.ActivityLifecycleCallbacks = object : ActivityLifecycleAdapter() {
        override fun onActivityStarted(activity: Activity) {
            record(activity, "start")
            if (startedCount++ == 0) moveTo(true)
        }

        override fun onActivityResumed(activity: Activity) = record(activity, "resume")

        override fun onActivityPaused(activity: Activity) = record(activity, "pause")

        override fun onActivityStopped(activity: Activity) {
            record(activity, "stop")
            // A stop with no start seen (the callback registered late) leaves the count at 0.
            if (startedCount > 0 && --startedCount == 0) moveTo(false)
        }
    }

    fun moveTo(foreground: Boolean) {
        val appWasForeground = ForegroundStateFile.foreground
        ForegroundStateFile.writeState(foreground)
        listeners.forEach { if (foreground) it.onProcessForeground() else it.onProcessBackground() }
        if (appWasForeground != foreground) {
            listeners.forEach { if (foreground) it.onAppForeground() else it.onAppBackground() }
        }
    }

    @Synchronized
    fun record(activity: Activity, event: String) {
        recentEvents.addLast(SystemClock.elapsedRealtime() to "${activity.javaClass.simpleName}:$event")
        if (recentEvents.size > 20) recentEvents.removeFirst()
    }

    /** Whether the app has been in the background for at least durationMillis. */
    @JvmStatic
    fun isBackground(durationMillis: Long): Boolean {
        val duration = ForegroundMonitor.backgroundDuration()
        return duration > 0 && duration >= durationMillis
    }

    /** The lifecycle events of the last windowMillis, comma separated, oldest first. */
    @JvmStatic
    @Synchronized
    fun getLifecycleInfo(windowMillis: Long): String {
        val since = SystemClock.elapsedRealtime() - windowMillis
        return recentEvents.filter { it.first >= since }.joinToString(",") { it.second }
    }
}
