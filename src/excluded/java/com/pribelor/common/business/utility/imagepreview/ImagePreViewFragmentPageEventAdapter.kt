/*
 * Implements page tracking and preview callbacks for an image preview with fixed settings. It
 * stores a from-page and a current-page PageInfo, and names "page_show" and "page_stay_time" as
 * its events, both marked for automatic sending. It adds its own page info to each LogParams it
 * handles. Its tracker deque starts with one PageVisitTracker bound to this adapter, created when
 * the deque is first read. The preview, lifecycle and page-change callbacks only write debug logs
 * or do nothing.
 */
package com.pribelor.common.business.utility.imagepreview

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.welsato.common.track.CopiedTrackContext
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageVisitTracker
import com.welsato.common.track.TrackContext
import com.welsato.common.track.TrackEventHandler
import com.lxj.xpopup.core.BasePopupView
import com.ss.android.ui_standard.preview.PreviewViewCallback
import com.ss.commonbusiness.context.track.PageTrackable
import java.util.Deque
import java.util.concurrent.ConcurrentLinkedDeque
import logging.Logger

class ImagePreViewFragmentPageEventAdapter : PageTrackable, TrackEventHandler,
    PreviewViewCallback, LifecycleObserver {

    private var fromPageInfo: PageInfo? = null
    private var currentPageInfo: PageInfo? = null

    /**
     * Built lazily, so the PageVisitTracker receives this adapter only on the first read of
     * pageTrackManagerList. ConcurrentLinkedDeque is a non-blocking concurrent deque.
     */
    override val pageTrackManagerList: Deque<PageVisitTracker> by lazy {
        ConcurrentLinkedDeque<PageVisitTracker>().apply {
            add(PageVisitTracker(this@ImagePreViewFragmentPageEventAdapter))
        }
    }

    override fun getFromPageInfo(): PageInfo? {
        return fromPageInfo
    }

    override fun setFromPageInfo(pagePathInfo: PageInfo?) {
        fromPageInfo = pagePathInfo
    }

    override fun getCurrentPageInfo(): PageInfo? {
        return currentPageInfo
    }

    override fun setCurrentPageInfo(pagePathInfo: PageInfo?) {
        currentPageInfo = pagePathInfo
    }

    /**
     * Calls PageTrackable's default implementation explicitly rather than any other inherited one.
     */
    override fun judgeToAddToPageStack(): Boolean = super<PageTrackable>.judgeToAddToPageStack()

    override val enterEventName: String
        get() = "page_show"

    override fun isEnterEventAutoSend(): Boolean {
        return true
    }

    override fun onPageAddToStack() {
    }

    override val stayEventName: String
        get() = "page_stay_time"

    override fun isStayEventAutoSend(): Boolean {
        return true
    }

    override fun hideBeforePage(): Boolean {
        return true
    }

    override fun getExtraTrackParams(): Map<String, Any>? {
        return null
    }

    override fun getGlobalTrackParams(): Map<String, Any>? {
        return null
    }

    override fun getNextHandler(): TrackEventHandler? {
        return null
    }

    /**
     * A copy wraps this adapter together with extraParams in a CopiedTrackContext, and this
     * adapter's own state is left unchanged.
     */
    override fun clone(extraParams: Map<String, Any>): TrackContext {
        return CopiedTrackContext(this, extraParams)
    }

    /**
     * Only adds this adapter's page info to the params. getNextHandler returns null, so this
     * adapter names no handler after itself.
     */
    override fun handleTrackEvent(params: LogParams) {
        params.addPageInfo(this)
    }

    override fun onDismiss() {
        Logger.d("PageEventListenerAdapter", "onDismiss")
    }

    override fun onDestroy() {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageSettled(position: Int) {
    }

    override fun onPopupCreated(popView: BasePopupView) {
    }

    override fun onRootViewCreated(rootView: FrameLayout) {
    }

    override fun onImageLoaded(url: String) {
    }

    /**
     * Runs on ON_RESUME of whatever lifecycle this observer is registered with, and only logs.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onContextStart() {
        Logger.d("PageEventListenerAdapter", "onContextStart")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onContextStop() {
        Logger.d("PageEventListenerAdapter", "onContextStop")
    }

    /**
     * The log message says "onShow" although the callback is onPageChanged.
     */
    override fun onPageChanged(
        postion: Int
    ) {
        Logger.d("PageEventListenerAdapter", "onShow")
    }

    companion object
}
