/*
 * Relays each platform activity lifecycle callback to ActivityLifecycleDispatcher, but only while
 * ForegroundMonitor.registered is false. Once that flag is true, every override here returns
 * without dispatching. The flag is read on every call, so the forwarding can switch on or off
 * between any two events, and the dispatcher still filters out repeats of the last event.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import app.foreground.ForegroundMonitor

class ActivityLifecycleForwarder : ActivityLifecycleAdapter() {
    override fun onActivityStopped(activity: Activity) {
        if (!ForegroundMonitor.registered) {
            ActivityLifecycleDispatcher.dispatchActivityStopped(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        if (!ForegroundMonitor.registered) {
            ActivityLifecycleDispatcher.dispatchActivityCreated(activity, bundle)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (!ForegroundMonitor.registered) {
            ActivityLifecycleDispatcher.dispatchActivityDestroyed(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (!ForegroundMonitor.registered) {
            ActivityLifecycleDispatcher.dispatchActivityResumed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (!ForegroundMonitor.registered) {
            ActivityLifecycleDispatcher.dispatchActivityPaused(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (!ForegroundMonitor.registered) {
            ActivityLifecycleDispatcher.dispatchActivityStarted(activity)
        }
    }
}
