/*
 * Ties an activity-event subscription to a lifecycle. The constructor subscribes to the lifecycle.
 * ON_CREATE registers this tracker with the listener, and ON_DESTROY unregisters it. While
 * registered, a back event logs "click_button" with the current eventData, and logs nothing while
 * eventData is null.
 */
package com.ss.android.business.web.bridge

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.welsato.common.track.EventLogger
import com.ss.commonbusiness.context.event.BaseActivityEvent
import lib.app.context.event.tracker.ActivityEventListener
import lib.app.context.event.tracker.EventTrackerListener
import org.json.JSONObject

class BaseEventTracker(lifecycle: Lifecycle, var listener: EventTrackerListener?) :
    ActivityEventListener, LifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    var eventData: JSONObject? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        listener?.register(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        listener?.unregister(this)
        // Dropping the reference means a later ON_DESTROY finds no listener and does nothing.
        listener = null
    }

    override fun onActivityEvent(activityEvent: BaseActivityEvent) {
        if (activityEvent == BaseActivityEvent.ON_BACK) {
            (eventData)?.let {
                EventLogger.logEvent("click_button", it)
            }
        }
    }
}
