package com.common.ads.log

import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackEventHandler

/** The page an ad event happened on and the page before it, added to the event's params. */
class AdPageInfo(private val pageInfo: PageInfo?, private val fromPageInfo: PageInfo?) : TrackEventHandler {
    override fun getNextHandler(): TrackEventHandler? = null

    override fun handleTrackEvent(params: LogParams) {
        params.addPageInfo(pageInfo)
        params.addFromPageInfo(fromPageInfo)
    }
}
