/*
 * Logs a click_button event with the caller-supplied JSON payload each time the activity
 * dispatcher reports a back press, and stays subscribed for the span of a lifecycle it observes.
 * Both fields must be set before ON_CREATE fires, because registration happens only then;
 * ON_DESTROY unregisters and drops the dispatcher.
 */
package com.ss.android.business.web.bridge.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.base.business.context.event.ActivityEventDispatcher
import app.base.business.context.event.ActivityEventListener
import com.welsato.common.track.EventLogger
import com.ss.commonbusiness.context.event.BaseActivityEvent
import org.json.JSONObject

class BaseEventTracker: ActivityEventListener, LifecycleObserver {
    var eventParams: JSONObject? = null
    var tracker: ActivityEventDispatcher? = null
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate(){
        tracker?.register(this)
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        tracker?.unregister(this)
        tracker = null
    }

    override fun onActivityEvent(activityEvent: BaseActivityEvent) {
        if (activityEvent == BaseActivityEvent.ON_BACK) {
            // While eventParams is null a back press logs nothing.
            eventParams?.let {
                EventLogger.log("click_button", it)
            }
        }
    }

}
