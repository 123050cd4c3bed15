/*
 * Supplies page-tracking context for a video play page that has no view of its own. It reports
 * page_show and page_stay_time events. Its current page starts as a PageInfo created for
 * "video_play_page". Each tracked event gets this page's info added first, and then the
 * constructor callback adds common parameters. Trackers live in a lazily built deque, and
 * setTrackSource writes push and source data onto the last tracker in it.
 */
package com.ss.common.ehivideo.tracker

import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo

import com.welsato.common.track.CopiedTrackContext
import com.welsato.common.track.PageVisitTracker
import com.welsato.common.track.TrackContext
import com.welsato.common.track.TrackEventHandler
import com.ss.commonbusiness.context.track.PageTrackable

import java.util.concurrent.ConcurrentLinkedDeque

class VideoPlayTracePage(private val addCommonParams: (params: LogParams) -> Unit) : PageTrackable, TrackEventHandler {
    override fun enterEventName(): String = "page_show"

    override fun getExtraTrackParams(): MutableMap<String, Any>? = null

    override fun getGlobalTrackParams(): MutableMap<String, Any>? = null

    override fun hideBeforePage(): Boolean = false

    override fun isEnterEventAutoSend(): Boolean = true

    override fun isStayEventAutoSend(): Boolean = true

    override fun judgeToAddToPageStack(): Boolean = super.judgeToAddToPageStack()

    override fun onPageAddToStack() = Unit

    override fun stayEventName(): String = "page_stay_time"

    /**
     * Copies keep this object as their base context and carry the given override params alongside
     * it.
     */
    override fun clone(overrideParams: MutableMap<String, Any>?): TrackContext = CopiedTrackContext(this, overrideParams)

    override fun getNextHandler(): TrackEventHandler? = null

    private var fromPage: PageInfo? = null

    override fun getFromPageInfo(): PageInfo? = fromPage

    override fun setFromPageInfo(info: PageInfo?) {
        fromPage = info
    }

    /**
     * The first access builds the deque with one tracker bound to this page, so it is never empty
     * when first read.
     */
    private val pageTrackManagers: ConcurrentLinkedDeque<PageVisitTracker> by lazy {
        ConcurrentLinkedDeque<PageVisitTracker>().apply {
            add(PageVisitTracker(this@VideoPlayTracePage))
        }
    }

    override fun getPageTrackManagerList(): ConcurrentLinkedDeque<PageVisitTracker> = pageTrackManagers

    private var currentPage: PageInfo? = PageInfo.create("video_play_page")

    override fun getCurrentPageInfo(): PageInfo? = currentPage

    override fun setCurrentPageInfo(info: PageInfo?) {
        currentPage = info
    }

    override fun handleTrackEvent(params: LogParams) {
        // The callback runs after page info has been added, so it receives params that already
        // carry this page's data.
        params.addPageInfo(this)
        addCommonParams.invoke(params)
    }

    /**
     * Calling this forces the lazy deque to be built. Its single initial tracker then receives
     * both values.
     */
    fun setTrackSource(isPush: Boolean, fromSource: String) {
        // peekLast gives null on an empty deque, and the ?. then skips the write instead of
        // throwing.
        pageTrackManagers.peekLast()?.isPush = isPush
        pageTrackManagers.peekLast()?.fromSource = fromSource
    }
}
