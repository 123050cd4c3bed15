package com.tracking.event.log

import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.TrackContext
import com.welsato.common.track.TrackUtils

/** Show and click events of an item on the page [page] describes. */
object EventTracker {
    fun logShowEvent(page: TrackContext?, params: Map<String, Any?>) = TrackUtils.trackImpression(page, params)

    fun logClickEvent(page: TrackContext?, params: Map<String, Any?>) = CommonEventTracker.logClickButton(
        fromPage = page?.fromPageInfo?.pageName, page = page?.currentPageInfo?.pageName, extra = params)
}
