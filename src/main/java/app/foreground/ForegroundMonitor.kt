/*
 * Decides at startup whether the app process is in the foreground and keeps the result in a shared
 * flag. initialize registers ActivityCallbacks with the application, reads the process importance,
 * copies the result into ForegroundStateFile and hands the rest of setup to ForegroundInitTask on
 * the given executor. backgroundDuration later reads the state back from ForegroundStateFile.
 */
package app.foreground

import android.app.ActivityManager
import android.app.Application
import android.content.ComponentName
import android.os.SystemClock
import app.lifecycle.ActivityLifecycleDispatcher
import app.lifecycle.AppLifecycle
import app.lifecycle.ForegroundDetector
import com.bytedance.helios.common.utils.HandlerExecutor
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

object ForegroundMonitor {

    @Volatile
    var registered = false

    val started = AtomicBoolean(false)

    val initialized = AtomicBoolean(false)

    /** 如果获得不到最新前后台状态, 默认为前台. */
    var foreground: Boolean = true

    var lifecycleCallbacks: ActivityCallbacks? = null

    var importanceReasonCode = 0

    var importanceReasonComponent: ComponentName? = null

    /**
     * Runs on first access of the object, so the dispatcher has these two listeners before
     * initialize registers the activity callbacks that feed it.
     */
    init {
        ActivityLifecycleDispatcher.registerCallbacks(AppLifecycle.lifecycleCallback)
        ActivityLifecycleDispatcher.registerCallbacks(ForegroundDetector)
    }

    /**
     * Prefers AppLifecycle.processName. A null value or the literal "null" falls back to the class
     * name of the dispatcher's current event, and if that is missing too, the string "null" is
     * returned.
     */
    fun getProcessName(): String {
        val processName = AppLifecycle.processName
        var result = "null"
        if (processName != null && "null" != processName) {
            return processName
        }
        val currentEvent = ActivityLifecycleDispatcher.currentEvent
        if (currentEvent != null) {
            val className = currentEvent.className
            if (className != null) {
                result = className
            }
        }
        return result
    }

    /**
     * Backed by a ConcurrentHashMap so ForegroundInitTask can remove entries while iterating,
     * possibly on a different thread from the one adding them.
     */
    val initCallbacks: MutableSet<InitCallback> = Collections.newSetFromMap(ConcurrentHashMap<InitCallback, Boolean>())

    public fun initialize(application: Application, executor: HandlerExecutor) {
        // started is set only at the end of the synchronized block, after the init task has been
        // handed to the executor, so a later call returns here.
        if(started.get()){
            return
        } else {
            synchronized(this) {
                lifecycleCallbacks = ActivityCallbacks()
                registered = true
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
                val info: ActivityManager.RunningAppProcessInfo =
                    ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(info)
                // Importance 100 is IMPORTANCE_FOREGROUND; any larger value, such as a visible or
                // cached process, counts as background.
                foreground = info.importance <= 100
                importanceReasonCode = info.importanceReasonCode
                importanceReasonComponent = info.importanceReasonComponent
                ForegroundStateFile.foreground = foreground
                executor.execute(ForegroundInitTask(application))
                started.set(true)
            }

        }
    }

    /** How long the app has been in the background in ms, 0 while it is in the foreground. */
    fun backgroundDuration(): Long {
        val state = ForegroundStateFile.getState()
        // time is the elapsedRealtime stamp of the last state change, possibly written by another
        // process. elapsedRealtime counts from boot, so stamps compare across processes: a stamp
        // of 50,000 read at 80,000 gives 30,000 ms.
        return if (state.foreground) 0L else SystemClock.elapsedRealtime() - state.time
    }

    public interface InitCallback{
        public abstract fun onReady()
    }

}
