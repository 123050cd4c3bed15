// Stand-in for the monitoring SDK's activity lifecycle tracer, whose build instrumentation calls it
// from each activity's lifecycle methods: with no monitoring server to send to, it logs each step.
package tracker

import android.app.Activity
import android.os.Bundle
import android.util.Log

object ActivityLifecycleTracker {
    private fun report(activity: Activity, step: String) {
        Log.d("ActivityLifecycle", activity.javaClass.name + " " + step)
    }

    fun onCreate(activity: Activity, savedInstanceState: Bundle?) = report(activity, "onCreate")
    fun onStart(activity: Activity) = report(activity, "onStart")
    fun onResume(activity: Activity) = report(activity, "onResume")
    fun onPause(activity: Activity) = report(activity, "onPause")
    fun onStop(activity: Activity) = report(activity, "onStop")
    fun onDestroy(activity: Activity) = report(activity, "onDestroy")
}
