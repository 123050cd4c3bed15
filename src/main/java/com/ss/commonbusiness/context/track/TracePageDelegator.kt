package com.ss.commonbusiness.context.track

import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageVisitTracker
import com.welsato.common.track.CopiedTrackContext
import com.welsato.common.track.TrackContext
import java.util.concurrent.ConcurrentLinkedDeque

/**
 * The page tracking of a hybrid (Spark) page, which has no BaseActivity of its own: the page
 * names itself from script (reportPage), its tea params go into [map], and the container's
 * resume and pause send the page_show and page_stay_time events.
 */
class TracePageDelegator : PageTrackable {
    /** Extra params sent with the page's events. */
    val map: MutableMap<String, Any?> = mutableMapOf()

    private val pageTrackManagers = ConcurrentLinkedDeque<PageVisitTracker>().apply {
        add(PageVisitTracker(this@TracePageDelegator))
    }
    private var currentPage: PageInfo? = null
    private var fromPage: PageInfo? = null

    /** A page is tracked only once it has a page name. */
    fun isPageTrackEnabled(): Boolean = judgeToAddToPageStack()

    override fun getPageTrackManagerList(): ConcurrentLinkedDeque<PageVisitTracker> = pageTrackManagers

    override fun onPageAddToStack() {}

    override fun clone(extraTrackParams: Map<String, Any?>): TrackContext = CopiedTrackContext(this, extraTrackParams)

    override fun getGlobalTrackParams(): Map<String, Any?>? = null

    override fun getExtraTrackParams(): Map<String, Any?> = map

    override fun getCurrentPageInfo(): PageInfo? = currentPage

    override fun setCurrentPageInfo(info: PageInfo?) {
        currentPage = info
    }

    override fun getFromPageInfo(): PageInfo? = fromPage

    override fun setFromPageInfo(info: PageInfo?) {
        fromPage = info
    }

    override fun hideBeforePage(): Boolean = false

    override fun isEnterEventAutoSend(): Boolean = true

    override fun enterEventName(): String = "page_show"

    override fun isStayEventAutoSend(): Boolean = true

    override fun stayEventName(): String = "page_stay_time"
}
