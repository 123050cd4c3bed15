package app.track.event.click

import com.welsato.common.track.CommonEventTracker
import com.ss.commonbusiness.context.track.PageTrackable

/** Clicks tracked by hand: which ([logId]) on which page ([startScene]). */
object ClickTracker {
    fun trackClick(startScene: Any?, logId: String, extraCustomParam: Map<String, Any?>? = null) =
        CommonEventTracker.logClickButton(
            page = (startScene as? PageTrackable)?.currentPageInfo?.pageName,
            buttonType = logId,
            extra = extraCustomParam
        )
}
