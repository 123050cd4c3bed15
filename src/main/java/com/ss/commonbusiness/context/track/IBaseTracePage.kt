/*
 * Extends IPage with start and end hooks and the PageInfo state a traced page keeps: where it came
 * from, its own info and a cached PageVisitTracker.
 */
package com.ss.commonbusiness.context.track

import com.welsato.common.track.IPage
import com.welsato.common.track.PageInfo

import com.welsato.common.track.PageVisitTracker as PageTrackManager

interface IBaseTracePage : IPage {
    fun onPageStart()

    fun onPageEnd()

    override fun getFromPageInfo(): PageInfo?
    override fun setFromPageInfo(pageInfo: PageInfo?)
    var fromPageInfoCache: PageInfo
    var curPageInfo: PageInfo
    val pageTrackManagerCache: PageTrackManager

    /**
     * This nullable property sits beside the non-null isStayEventAutoSend() function that IPage
     * requires.
     */
    var isStayEventAutoSend: Boolean?

    override fun isStayEventAutoSend(): Boolean
    override fun isEnterEventAutoSend(): Boolean
    override fun stayEventName(): String?
    override fun enterEventName(): String?
    fun getPageInfo(): PageInfo

    fun judgeToAddToPageStack(): Boolean
}
