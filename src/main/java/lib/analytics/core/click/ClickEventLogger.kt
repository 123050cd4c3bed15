package lib.analytics.core.click

import com.welsato.common.track.CommonEventTracker
import track.EventSink

/** Logs a page's button click, with the page's own params and [extraParams]. */
object ClickEventLogger {
    fun logClick(sink: EventSink?, extraParams: Map<String, Any?>? = null) {
        CommonEventTracker.logClickButton(sink, extra = extraParams)
    }
}
