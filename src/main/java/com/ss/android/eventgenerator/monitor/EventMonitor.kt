package com.ss.android.eventgenerator.monitor

import com.ss.bytedance.event.EventLogger
import com.ss.bytedance.event.IEHITrackHandler
import com.welsato.common.track.EventConstants

/** Bookmark tag events. */
object EventMonitor {
    val TAG: String = EventMonitor::class.java.simpleName

    /** The "new tag" button of the tag pages was tapped. */
    fun logNewTagClick(handler: IEHITrackHandler) {
        EventLogger.log(EventConstants.DEFAULT, handler, "mark_new_tag_click", emptyMap())
    }
}
