package com.ss.common.ehivideo.tracker

import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo

import app.base.page.host.track.PageTrackable
import app.base.util.shouldAddToPageStack
import app.track.core.handler.PageTrackManager
import app.track.core.handler.TrackCloneable
import app.track.core.handler.TrackEventHandler

import java.util.concurrent.ConcurrentLinkedDeque

/**
 * Tracking page for video playback that acts as its own handler: each event gets this page's info
 * first, then whatever addCommonParams adds.
 */
class VideoPlayTracePage(private val addCommonParams: (params: LogParams) -> Unit) : PageTrackable, TrackEventHandler {
    override fun enterEventName(): String = "page_show"

    override val extraTrackParams: Map<String, Any>?
        get() = null

    override fun hideBeforePage(): Boolean = false

    override fun isEnterEventAutoSend(): Boolean = true

    override fun isStayEventAutoSend(): Boolean = true

    override fun judgeToAddToPageStack(): Boolean = shouldAddToPageStack()

    override fun onPageAddToStack() = Unit

    override fun stayEventName(): String = "page_stay_time"

    override fun clone(overrideParams: Map<String, Any>?): TrackCloneable = super.clone(overrideParams)

    override val nextHandler: TrackEventHandler?
        get() = null

    override var fromPageInfo: PageInfo? = null

    /**
     * Created on first use with one manager bound to this page, so setTrackSource finds it via
     * peekLast() unless the list is emptied elsewhere.
     */
    override val pageTrackManagerList: ConcurrentLinkedDeque<PageTrackManager> by lazy {
        ConcurrentLinkedDeque<PageTrackManager>().apply {
            add(PageTrackManager(this@VideoPlayTracePage))
        }
    }

    override var currentPageInfo: PageInfo? = PageInfo.create("video_play_page")

    override fun handleTrackEvent(params: LogParams) {
        params.addPageInfo(this)
        addCommonParams.invoke(params)
    }

    fun setTrackSource(isPush: Boolean, fromSource: String) {
        // peekLast() is null on an empty deque, which turns both writes into no-ops.
        pageTrackManagerList.peekLast()?.isPush = isPush
        pageTrackManagerList.peekLast()?.fromSource = fromSource
    }
}
