/*
 * Forwards Android activity lifecycle callbacks to ActivityLifecycleDispatcher. Create, start and
 * resume are dispatched from both the pre and the regular callbacks. Pause, stop and destroy are
 * dispatched from the regular callback below Android Q and from the post callback on Q and above,
 * so each of those three reaches the dispatcher once on any version.
 */
package app.foreground

import android.app.Activity
import android.os.Build
import android.os.Bundle
import app.lifecycle.ActivityLifecycleAdapter
import app.lifecycle.ActivityLifecycleDispatcher

class ActivityCallbacks : ActivityLifecycleAdapter() {

    /**
     * The pre callbacks exist only from Android Q. On Q and above the dispatcher therefore
     * receives each create twice, once here and once from onActivityCreated, and the same holds
     * for start and resume.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityLifecycleDispatcher.dispatchActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityPreResumed(activity: Activity) {
        ActivityLifecycleDispatcher.dispatchActivityResumed(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        ActivityLifecycleDispatcher.dispatchActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { // Q 及以上由 onActivityPostPaused 分发.
            ActivityLifecycleDispatcher.dispatchActivityPaused(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { // Q 及以上由 onActivityPostStopped 分发.
            ActivityLifecycleDispatcher.dispatchActivityStopped(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { // Q 及以上由 onActivityPostDestroyed 分发.
            ActivityLifecycleDispatcher.dispatchActivityDestroyed(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        ActivityLifecycleDispatcher.dispatchActivityStarted(activity)
    }

    override fun onActivityPreStarted(activity: Activity) {
        ActivityLifecycleDispatcher.dispatchActivityStarted(activity)
    }

    /**
     * The platform calls the post callbacks only on Q and above, which is why the regular pause,
     * stop and destroy callbacks skip dispatch there.
     */
    override fun onActivityPostPaused(activity: Activity) {
        ActivityLifecycleDispatcher.dispatchActivityPaused(activity)
    }

    override fun onActivityPostStopped(activity: Activity) {
        ActivityLifecycleDispatcher.dispatchActivityStopped(activity)
    }

    override fun onActivityPostDestroyed(activity: Activity) {
        ActivityLifecycleDispatcher.dispatchActivityDestroyed(activity)
    }

}
