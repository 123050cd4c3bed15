/*
 * Forwards Activity lifecycle events to an ImagePickerPlugin when its activity is not a
 * LifecycleOwner. Being registered application-wide, each handler first checks that the event
 * concerns the plugin's own activity.
 */
package com.ss.common.imagepicker

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ImagePickerLifeCallback(private val plugin: ImagePickerPlugin) :
    Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    /**
     * A stop of the tracked activity is passed to the session's onStart, as the plugin's ON_STOP
     * observer does.
     */
    override fun onActivityStopped(activity: Activity) {
        if (activity == plugin.activity) {
            plugin.activeSession?.onStart()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity == plugin.activity) {
            plugin.release()
        }
    }

}
