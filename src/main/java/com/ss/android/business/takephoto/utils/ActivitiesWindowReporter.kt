package com.ss.android.business.takephoto.utils

import com.welsato.common.track.CommonEventTracker
import com.ss.android.business.tiangong.custom.FloatingMaterial
import track.EventSink

/**
 * Reports the home activities window: its show, the "enter" click (which first runs the popup's
 * "openUrl" action) and the "close" click, each as an activity_icon item.
 */
object ActivitiesWindowReporter {
    fun reportClick(sink: EventSink, material: FloatingMaterial, data: Map<String, Any?>?) {
        (data?.get("openUrl") as? Runnable)?.run()
        logClick(sink, material.id, "enter")
    }

    fun reportClose(sink: EventSink, material: FloatingMaterial) {
        logClick(sink, material.id, "close")
    }

    fun reportShow(sink: EventSink, activityId: String?) {
        CommonEventTracker.logItemShow(
            sink,
            itemType = "activity_icon",
            extra = mapOf("activity_id" to activityId),
        )
    }

    private fun logClick(sink: EventSink, activityId: String?, buttonType: String) {
        CommonEventTracker.logClickButton(
            sink,
            buttonType = buttonType,
            itemType = "activity_icon",
            extra = mapOf("activity_id" to activityId),
        )
    }
}
