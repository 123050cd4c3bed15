package lib.track.event.report

import com.welsato.common.track.CommonEventTracker

/** The popups' click events: "click_button" with the pages and the given params. */
object EventReporter {
    fun reportClick(params: Map<String, Any?>, fromPage: String, curPage: String) =
        CommonEventTracker.logClickButton(fromPage = fromPage, page = curPage, extra = params)
}
