/*
 * Track handler that adds the current page info and the from-page info given at construction to
 * every LogParams it handles; it names no next handler.
 */
package com.ss.commonbusiness.context

import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackEventHandler

class PageTrackHandler(private val pageInfo: PageInfo, private val fromPageInfo: PageInfo) :
  TrackEventHandler {
  override fun getNextHandler(): TrackEventHandler? = null

  override fun handleTrackEvent(params: LogParams) {
    params.addPageInfo(pageInfo)
    params.addFromPageInfo(fromPageInfo)
  }
}
