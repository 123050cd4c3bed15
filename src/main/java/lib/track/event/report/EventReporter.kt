package lib.track.event.report

import com.welsato.common.track.CommonEventTracker

/** The popups' events: "click_button" and "item_show" with the pages and the given params. */
object EventReporter {
    fun reportClick(params: Map<String, Any?>, fromPage: String, curPage: String) =
        CommonEventTracker.logClickButton(fromPage = fromPage, page = curPage, extra = params)

    fun reportShow(params: Map<String, Any?>, fromPage: String, curPage: String) =
        CommonEventTracker.logItemShow(fromPage = fromPage, page = curPage, extra = params)
}
