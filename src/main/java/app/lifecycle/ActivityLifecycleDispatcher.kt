/*
 * Forwards activity lifecycle events to a set of registered callbacks and drops an event that
 * equals the last one dispatched. The only shared state is currentEvent. Each dispatch method
 * builds a key, compares it with currentEvent, stores it and then calls every callback inside
 * runCatching, so one callback that throws does not stop the rest. Only the latest key is kept, so
 * a repeat is suppressed only when nothing came between. For example, resume then resume for the
 * same activity is sent once, while resume, pause, resume is sent three times.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object ActivityLifecycleDispatcher {
    /**
     * Backed by a ConcurrentHashMap, so callbacks can be added while a dispatch is iterating
     * without a ConcurrentModificationException. Adding the same instance twice keeps a single
     * entry.
     */
    val callbacks: MutableSet<Application.ActivityLifecycleCallbacks> =
        Collections.newSetFromMap(ConcurrentHashMap<Application.ActivityLifecycleCallbacks, Boolean>())
    /**
     * Last key dispatched by any of the methods, shared across all event types, and null before
     * the first dispatch.
     */
    var currentEvent: ActivityEventKey? = null

    init {
        val lastEvent = currentEvent
    }

    @JvmStatic
    fun dispatchActivityCreated(activity: Activity, bundle: Bundle?) {
        val event = ActivityEventKey(activity, Lifecycle.Event.ON_CREATE)
        // Equality compares the activity's toString text and the event, so a different activity
        // instance with identical text also counts as a repeat.
        if (!(event == currentEvent)) {
            activity.toString()
            currentEvent = event
            callbacks.forEach {
                runCatching { it.onActivityCreated(activity, bundle) }
            }
        }
    }

    @JvmStatic
    fun dispatchActivityDestroyed(activity: Activity) {
        val event = ActivityEventKey(activity, Lifecycle.Event.ON_DESTROY)
        if (!(event == currentEvent)) {
            activity.toString()
            currentEvent = event
            callbacks.forEach {
                runCatching { it.onActivityDestroyed(activity) }
            }
        }
    }

    @JvmStatic
    fun dispatchActivityPaused(activity: Activity) {
        val event = ActivityEventKey(activity, Lifecycle.Event.ON_PAUSE)
        if (!(event == currentEvent)) {
            activity.toString()
            currentEvent = event
            callbacks.forEach {
                runCatching { it.onActivityPaused(activity) }
            }
        }
    }

    @JvmStatic
    fun dispatchActivityResumed(activity: Activity) {
        val event = ActivityEventKey(activity, Lifecycle.Event.ON_RESUME)
        if (!(event == currentEvent)) {
            activity.toString()
            currentEvent = event
            callbacks.forEach {
                runCatching { it.onActivityResumed(activity) }
            }
        }
    }

    @JvmStatic
    fun dispatchActivityStarted(activity: Activity) {
        val event = ActivityEventKey(activity, Lifecycle.Event.ON_START)
        if (!(event == currentEvent)) {
            activity.toString()
            currentEvent = event
            callbacks.forEach {
                runCatching { it.onActivityStarted(activity) }
            }
        }
    }

    @JvmStatic
    fun dispatchActivityStopped(activity: Activity) {
        val event = ActivityEventKey(activity, Lifecycle.Event.ON_STOP)
        if (!(event == currentEvent)) {
            activity.toString()
            currentEvent = event
            callbacks.forEach {
                runCatching { it.onActivityStopped(activity) }
            }
        }
    }

    @JvmStatic
    fun registerCallbacks(activityLifecycleCallbacks: Application.ActivityLifecycleCallbacks?) {
        activityLifecycleCallbacks?.let { callbacks.add(it) }
    }
}
