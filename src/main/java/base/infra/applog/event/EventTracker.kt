package base.infra.applog.event

import base.platform.track.model.SourceInfo
import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.EventTracker as AppEventTracker

/**
 * Page show and click reports, each carrying the page name and the page it was entered from.
 */
object EventTracker {
    fun reportShow(sourceInfo: SourceInfo?, pageName: String) {
        AppEventTracker.logEvent("page_show", params(sourceInfo, pageName))
    }

    fun reportClick(sourceInfo: SourceInfo?, clickType: String, pageName: String) {
        AppEventTracker.logEvent("page_click", params(sourceInfo, pageName).apply { put("click_type", clickType) })
    }

    private fun params(sourceInfo: SourceInfo?, pageName: String) = LogParams().apply {
        put("page_name", pageName)
        put("from_page", sourceInfo?.fromPage.orEmpty())
    }
}
