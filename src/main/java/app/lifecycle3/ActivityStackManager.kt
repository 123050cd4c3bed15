/*
 * Keeps a process-wide record of activities, fed by StackLifecycleCallbacks. activityStack holds
 * tracked activities in creation order, and the last entry is the top. activityListeners holds the
 * activities that are started and not yet stopped. When it empties, the app flips to background
 * and notifies the foreground listeners. The next resume flips it back to foreground. The query
 * methods are @Synchronized, and the callbacks synchronize on the object itself. Listener sets
 * hold their members weakly, so callers need not unregister them before they are collected.
 */
package app.lifecycle3

import android.app.Activity
import android.os.Bundle
import java.util.Collections
import java.util.LinkedList
import java.util.WeakHashMap

object ActivityStackManager {
    /**
     * Held strongly: entries leave only through onActivityDestroyed or the pruning in
     * getTopValidActivity.
     */
    val activityStack = LinkedList<Activity>()
    /**
     * A weak set of activities between start and stop, whose emptiness decides the background
     * switch.
     */
    val activityListeners = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())
    val foregroundListeners = Collections.newSetFromMap(WeakHashMap<ForegroundListener, Boolean>())
    val stackListeners = Collections.newSetFromMap(WeakHashMap<StackListener, Boolean>())

    /**
     * Starts true, so the first resumed activity fires onForeground.
     */
    var inBackground = true

    /**
     * This code only ever sets it to true.
     */
    var hasResumed = false

    @JvmStatic
    @Synchronized
    fun addForegroundListener(listener: ForegroundListener?) {
        if (listener != null && !foregroundListeners.contains(listener)) {
            foregroundListeners.add(listener)
        }
    }

    @Synchronized
    fun removeForegroundListener(listener: ForegroundListener?) {
        if (listener != null) {
            foregroundListeners.remove(listener)
        }
    }

    @Synchronized
    fun finishActivitiesAbove(activity: Activity?): Boolean {
        activity ?: return false
        // Works on a copy, so the loop does not depend on later changes to activityStack.
        val activities = getActivities().toList()
        val index = activities.indexOf(activity)
        if (index < 0) return false
        // With stack [A, B, C, D] and activity B at index 1, this finishes D and then C; B stays.
        for (i in activities.size - 1 downTo index + 1) {
            activities[i].finish()
        }
        return true
    }

    @Synchronized
    fun getActivities(): Array<Activity> {
        return activityStack.toTypedArray()
    }

    @Synchronized
    fun getPreviousActivity(): Activity? {
        // It needs two entries: for [A, B] it returns A.
        if (activityStack.size < 2) {
            return null
        }
        return activityStack[activityStack.size - 2]
    }

    @Synchronized
    fun getTopActivity(): Activity? {
        return if (activityStack.isEmpty()) null else activityStack.last()
    }

    @JvmStatic
    @Synchronized
    fun getTopValidActivity(): Activity? {
        val activity = getTopActivity()
        // Pops finishing or destroyed entries from the top and recurses. For [A, B] with B
        // finishing, it removes B and returns A, or null once the stack is empty.
        return if (activity != null && (activity.isFinishing || activity.isDestroyed)) {
            activityStack.removeLast()
            getTopValidActivity()
        } else {
            activity
        }
    }

    abstract class ForegroundListener {
        open fun onForeground() {}
        open fun onBackground() {}
    }

    interface StackListener {
        fun onStackChanged()
        fun onActivityRemoved(activity: Activity)
        fun onActivityPostPaused(activity: Activity)
    }

    // Activities implementing IgnoredActivity are not tracked.
    class StackLifecycleCallbacks : EmptyActivityLifecycleCallbacks() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            synchronized(ActivityStackManager) {
                if (activity is IgnoredActivity) return

                activityStack.run {
                    // Remove-then-add moves an activity that is already known to the top instead
                    // of listing it twice.
                    remove(activity)
                    add(activity)
                }

                for (listener in stackListeners) {
                    listener?.onStackChanged()
                }
            }
        }

        override fun onActivityStarted(activity: Activity) {
            if (activity is IgnoredActivity) return

            synchronized(ActivityStackManager) {
                activityListeners.add(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {
            if (activity is IgnoredActivity) return

            hasResumed = true

            synchronized(ActivityStackManager) {
                // Listeners fire only on the background-to-foreground transition, not on every
                // resume.
                if (inBackground) {
                    inBackground = false
                    // Iterates over a copy, so a listener may remove itself during the call.
                    foregroundListeners.toList().forEach {
                        it?.onForeground()
                    }
                }
            }
        }

        override fun onActivityPostPaused(activity: Activity) {
            super.onActivityPostPaused(activity)

            // Forwards every activity, IgnoredActivity ones included, and iterates without taking
            // the lock.
            for (listener in stackListeners) {
                listener?.onActivityPostPaused(activity)
            }
        }

        override fun onActivityPaused(activity: Activity) {
            if (activity is IgnoredActivity) return
        }

        override fun onActivityStopped(activity: Activity) {
            if (activity is IgnoredActivity) return

            synchronized(ActivityStackManager) {
                activityListeners.remove(activity)

                // The switch happens only when the last started activity stops. If A stops while B
                // is still started, the set stays non-empty and nothing fires.
                if (!inBackground && activityListeners.isEmpty()) {
                    inBackground = true
                    foregroundListeners.run {
                        // This return leaves onActivityStopped entirely, with inBackground already
                        // set to true.
                        if (isEmpty()) return
                    }
                    // A copy, as a listener may remove itself when called.
                    foregroundListeners.toList().forEach {
                        it?.onBackground()
                    }
                }
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            synchronized(ActivityStackManager) {
                if (activity is IgnoredActivity) return

                activityStack.remove(activity)

                for (listener in stackListeners) {
                    listener?.onActivityRemoved(activity)
                }
            }
        }
    }
}
