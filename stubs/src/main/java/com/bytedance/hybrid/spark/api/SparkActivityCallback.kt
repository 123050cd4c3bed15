// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.api

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import com.bytedance.hybrid.spark.page.SparkActivity

/** The lifecycle of a full-page container's activity, as SparkActivity reports it. */
interface SparkActivityCallback : p_2 {
    fun onActivityPreCreated(activity: SparkActivity)
    fun onActivityCreated(activity: SparkActivity)
    fun onActivityPostCreated(savedInstanceState: Bundle?, activity: SparkActivity)
    fun onActivityStarted(activity: SparkActivity)
    fun onActivityPostStarted(activity: SparkActivity)
    fun onActivityResumed(activity: SparkActivity)
    fun onActivityPostResumed(activity: SparkActivity)
    fun onActivityPrePaused(activity: SparkActivity)
    fun onActivityPaused(activity: SparkActivity)
    fun onActivityPostPaused(activity: SparkActivity)
    fun onActivityStopped(activity: SparkActivity)
    fun onActivityPostStopped(activity: SparkActivity)
    fun onActivitySaveInstanceState(outState: Bundle, activity: SparkActivity)
    fun onActivityPostSaveInstanceState(outState: Bundle, activity: SparkActivity)
    fun onRestoreInstanceState(savedInstanceState: Bundle)
    fun onActivityPreDestroyed(activity: SparkActivity)
    fun onActivityDestroyed(activity: SparkActivity)
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onRequestPermissionsResult(activity: SparkActivity, requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    fun onConfigurationChanged(activity: SparkActivity, newConfig: Configuration)
    /** True when the callback consumed the press. */
    fun onBackPressed(activity: SparkActivity): Boolean
    fun onHostAttached(activity: Activity)
    fun attachBaseContext(context: Context?): Context?

    // Lifecycle steps the activity's callback list (InnerSparkActivityCallbacksImpl) also hands on;
    // a callback that needs none of them keeps these empty defaults.
    fun onActivityPreStarted(activity: SparkActivity) {}
    fun onActivityPreStopped(activity: SparkActivity) {}
    fun onActivityPreResumed(activity: SparkActivity) {}
    fun onActivityPostDestroyed(activity: SparkActivity) {}
    fun onActivityPreSaveInstanceState(outState: Bundle, activity: SparkActivity) {}
    fun onContentChanged(activity: SparkActivity) {}
    fun onWindowFocusChanged(activity: SparkActivity) {}
    fun onFinishWithReason() {}
    fun onFinish() {}
}
