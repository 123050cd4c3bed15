/*
 * A lifecycle observer that posts BubbleVisibilityEvent(true) on the EventBus when the observed
 * owner resumes after a pause, or when the owner is destroyed. In both cases it removes itself
 * afterwards. Each pause is logged with the time elapsed since openTime.
 */
package com.ss.android.business.main.solrania

import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import events.BubbleVisibilityEvent
import logging.Logger
import org.greenrobot.eventbus.EventBus

class OpenInternalObserver(val activityId: String, val openTime: Long) : DefaultLifecycleObserver {
    private var reported = false
    /**
     * This is set by the first pause, so a resume that comes before any pause posts nothing.
     */
    private var paused = false

    override fun onDestroy(owner: LifecycleOwner) {
        EventBus.getDefault().post(BubbleVisibilityEvent(true))
        owner.lifecycle.removeObserver(this)
    }

    override fun onPause(owner: LifecycleOwner) {
        paused = true
        Logger.d(
            "HBChain.PopupSvc",
            "[timing] onPause ts=${SystemClock.elapsedRealtime()} activityId=$activityId" +
                " sinceOpen=${SystemClock.elapsedRealtime() - openTime}"
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        // Report once when the owner resumes after having been paused.
        if (paused && !reported) {
            // Together with removing the observer on the next line, this limits the resume path to
            // a single post.
            reported = true
            owner.lifecycle.removeObserver(this)
            EventBus.getDefault().post(BubbleVisibilityEvent(true))
        }
    }
}
