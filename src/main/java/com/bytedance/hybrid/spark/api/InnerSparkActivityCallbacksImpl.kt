/*
 * Relays lifecycle and window events of an activity to every registered SparkActivityCallback, but
 * only when the activity is a SparkActivity. Each public method wraps one event in a lambda that
 * has the callback as receiver and hands it to dispatchToActivity. That method casts the activity
 * once and walks the shared callbacks list in registration order. onBackPressed instead stops at
 * the first callback that consumes the event.
 */
package com.bytedance.hybrid.spark.api

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.bytedance.hybrid.spark.page.SparkActivity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 将SparkActivity的生命周期事件分发给已注册的回调
 */
class InnerSparkActivityCallbacksImpl {

    /**
     * Public and mutable, so callers register and remove callbacks directly. The copy-on-write
     * list lets dispatch iterate a snapshot, so a change a callback makes during a dispatch takes
     * effect only from the next event and never throws ConcurrentModificationException.
     */
    @JvmField
    val callbacks = CopyOnWriteArrayList<SparkActivityCallback>()

    /**
     * The dispatch lambda runs with each callback as receiver and the cast activity as its
     * argument. Lambdas that need other event data capture it from the calling method.
     */
    fun dispatchToActivity(activity: Activity, dispatch: SparkActivityCallback.(activity: SparkActivity)->Unit) {
        // Any other Activity type is ignored, so no callback ever sees a non-Spark activity.
        val sparkActivity = activity as? SparkActivity ?: return
        for (callback in callbacks) {
            callback.dispatch(sparkActivity)
        }
    }

    fun onSparkActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        dispatchToActivity(activity) { onActivityPreCreated(it) }
    }

    fun onSparkActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
        dispatchToActivity(activity) { onActivityPostCreated(savedInstanceState, it) }
    }

    fun onSparkActivityPrePaused(activity: Activity) {
        dispatchToActivity(activity) { onActivityPrePaused(it) }
    }

    fun onSparkActivityPostPaused(activity: Activity) {
        dispatchToActivity(activity) { onActivityPostPaused(it) }
    }

    fun onSparkActivityPostStopped(activity: Activity) {
        dispatchToActivity(activity) { onActivityPostStopped(it) }
    }

    fun onSparkActivityPreStarted(activity: Activity) {
        dispatchToActivity(activity) { onActivityPreStarted(it) }
    }

    fun onSparkActivityPostStarted(activity: Activity) {
        dispatchToActivity(activity) { onActivityPostStarted(it) }
    }

    fun onSparkActivityPreStopped(activity: Activity) {
        dispatchToActivity(activity) { onActivityPreStopped(it) }
    }

    fun onSparkActivityPreResumed(activity: Activity) {
        dispatchToActivity(activity) { onActivityPreResumed(it) }
    }

    fun onSparkActivityPostResumed(activity: Activity) {
        dispatchToActivity(activity) { onActivityPostResumed(it) }
    }

    fun onSparkActivityPreDestroyed(activity: Activity) {
        dispatchToActivity(activity) { onActivityPreDestroyed(it) }
    }

    fun onSparkActivityPostDestroyed(activity: Activity) {
        dispatchToActivity(activity) { onActivityPostDestroyed(it) }
    }

    fun onSparkActivityPreSaveInstanceState(activity: Activity, outState: Bundle) {
        dispatchToActivity(activity) { onActivityPreSaveInstanceState(outState, it) }
    }

    fun onSparkActivityPostSaveInstanceState(activity: Activity, outState: Bundle) {
        dispatchToActivity(activity) { onActivityPostSaveInstanceState(outState, it) }
    }

    fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        dispatchToActivity(activity) {
            onRequestPermissionsResult(it, requestCode, permissions, grantResults)
        }
    }

    /**
     * 任一回调消费了返回事件即返回true
     */
    fun onBackPressed(activity: Activity): Boolean {
        // A non-Spark activity reports the back press as not consumed.
        val act = activity as? SparkActivity ?: return false
        for (callback in callbacks) {
            // Stops at the first true, so earlier-registered callbacks take priority. With
            // callbacks A then B, if A returns true, B is never asked. If A returns false and B
            // returns true, the result is true.
            if (callback.onBackPressed(act)) return true
        }
        return false
    }

    fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        dispatchToActivity(activity) { onConfigurationChanged(it, newConfig) }
    }

    /**
     * The callback receives only the codes and the Intent, not the activity. The cast in
     * dispatchToActivity still decides whether any callback runs.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        dispatchToActivity(activity) { onActivityResult(requestCode, resultCode, data) }
    }

    fun onContentChanged(activity: Activity) {
        dispatchToActivity(activity) { onContentChanged(it) }
    }

    fun onWindowFocusChanged(activity: Activity, hasFocus: Boolean) {
        dispatchToActivity(activity) { onWindowFocusChanged(it) }
    }

    fun finishWithReason(activity: Activity, isByUser: Boolean) {
        dispatchToActivity(activity) { onFinishWithReason() }
    }

    fun finish(activity: Activity) {
        dispatchToActivity(activity) { onFinish() }
    }

    fun onRestoreInstanceState(activity: Activity, savedInstanceState: Bundle) {
        dispatchToActivity(activity) { onRestoreInstanceState(savedInstanceState) }
    }
}
