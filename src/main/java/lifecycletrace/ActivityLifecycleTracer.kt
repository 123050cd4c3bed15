package lifecycletrace

import android.app.Activity
import android.os.Bundle
import logging.Logger

/** Writes each lifecycle step of a traced activity to the app log, as the main screen calls it. */
object ActivityLifecycleTracer {
    private const val TAG = "ActivityLifecycleTracer"

    fun onCreate(activity: Activity, savedInstanceState: Bundle?) =
        trace(activity, if (savedInstanceState == null) "onCreate" else "onCreate(restored)")

    fun onStart(activity: Activity) = trace(activity, "onStart")

    fun onResume(activity: Activity) = trace(activity, "onResume")

    fun onPause(activity: Activity) = trace(activity, "onPause")

    fun onStop(activity: Activity) = trace(activity, "onStop")

    fun onDestroy(activity: Activity) = trace(activity, "onDestroy")

    private fun trace(activity: Activity, step: String) {
        Logger.d(TAG, "${activity.javaClass.simpleName}@${Integer.toHexString(activity.hashCode())} $step")
    }
}
