/*
 * Wraps a PreviewViewCallback and forwards each preview event to it, while also acting as its own
 * tracked page, with page info, "page_show" and "page_stay_time" event names, and page info added
 * to logged params. When a page changes, it sends the stay event of the page that was the top
 * activity at construction, starts observing the lifecycle of the current top activity, and logs a
 * detail event through ImagePreviewTracker. onDismiss does these steps in reverse: it sends its
 * own stay event, leaves TrackContextStack, resumes the underlying page's tracker and stops
 * observing. Lifecycle start and stop events of the observed activity drive onPageStart and
 * onPageEnd.
 */
package com.pribelor.common.business.utility.imagepreview

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.lifecycle3.ActivityStackManager
import com.welsato.common.track.CopiedTrackContext
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.welsato.common.track.PageVisitTracker
import com.welsato.common.track.TrackContext
import com.welsato.common.track.TrackContextStack
import com.welsato.common.track.TrackEventHandler
import com.lxj.xpopup.core.BasePopupView
import com.ss.android.ui_standard.preview.PreviewViewCallback
import com.ss.commonbusiness.context.track.PageTrackable
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedDeque
import logging.Logger

class ImagePreViewActivityPageEventAdapter(listener: PreviewViewCallback) : PageTrackable, TrackEventHandler, PreviewViewCallback, LifecycleObserver {
    class Placeholder
    /**
     * Holds the top activity seen at construction, or null if it is not PageTrackable; being weak,
     * it does not keep that activity alive.
     */
    private val contextRef: WeakReference<PageTrackable?>
    private var currentPageInfo: PageInfo? = null
    private var fromPageInfo: PageInfo? = null

    override fun getCurrentPageInfo(): PageInfo? = currentPageInfo

    override fun setCurrentPageInfo(info: PageInfo?) {
        currentPageInfo = info
    }

    override fun getFromPageInfo(): PageInfo? = fromPageInfo

    override fun setFromPageInfo(info: PageInfo?) {
        fromPageInfo = info
    }

    /**
     * Passed to ImagePreviewTracker as this preview's creation time.
     */
    private val createdTimeMillis: Long = System.currentTimeMillis()

    /**
     * Created on first use with one PageVisitTracker for this adapter; onDismiss sends the stay
     * event of the last tracker in the deque.
     */
    private val pageTrackManagers by lazy { ConcurrentLinkedDeque<PageVisitTracker>().apply { add(PageVisitTracker(this@ImagePreViewActivityPageEventAdapter)) } }

    override fun getPageTrackManagerList(): ConcurrentLinkedDeque<PageVisitTracker> = pageTrackManagers
    private val solvingPreviewLoggerHelper by lazy { ImagePreviewTracker(this, createdTimeMillis) }

    init {
        contextRef = WeakReference(ActivityStackManager.getTopActivity() as? PageTrackable)
    }

    private val previewListener = listener

    override fun getExtraTrackParams(): MutableMap<String, Any>? = null

    override fun isEnterEventAutoSend(): Boolean = true

    override fun isStayEventAutoSend(): Boolean = true

    override fun clone(extra: MutableMap<String, Any>?): TrackContext {
        return CopiedTrackContext(this, extra)
    }

    override fun enterEventName(): String {
        return "page_show"
    }

    /**
     * Returning null makes this handler the end of the track event chain.
     */
    override fun getNextHandler(): TrackEventHandler? = null

    override fun handleTrackEvent(params: LogParams) {
        params.addPageInfo(this)
    }

    override fun hideBeforePage(): Boolean {
        return true
    }

    override fun onPageAddToStack() {
    }

    override fun stayEventName(): String {
        return "page_stay_time"
    }

    override fun getGlobalTrackParams(): MutableMap<String, Any>? = null

    /**
     * Logs "result_detail_left" for the page being left before "result_detail" for the newly
     * selected one.
     */
    override fun onPageSelected(index: Int) {
        previewListener.onPageSelected(index)
        solvingPreviewLoggerHelper.trackEvent("result_detail_left", isTagEvent = true)
        solvingPreviewLoggerHelper.trackEvent("result_detail", isTagEvent = false)
    }

    override fun onPageChanged(index: Int) {
        Logger.d("ImagePreViewActivityPageEventAdapter", "onShow")
        previewListener.onPageChanged(index)
        // The underlying page's stay time is closed off because the preview now covers it.
        contextRef?.get()?.run {
            getPageTrackManagerList()?.peekLast()?.sendStayEvent()
        }
        (ActivityStackManager.getTopActivity() as? LifecycleOwner)?.lifecycle?.addObserver(this) // 生命周期开始监听
        solvingPreviewLoggerHelper.run {
            trackEvent("result_detail", isTagEvent = false)
        }
    }

    override fun onDismiss() {
        Logger.d("ImagePreViewActivityPageEventAdapter", "onDismiss")
        previewListener.onDismiss()
        solvingPreviewLoggerHelper.trackEvent("result_detail_left", isTagEvent = true)
        // Ends this preview's own stay time before the underlying page resumes tracking below.
        pageTrackManagers.peekLast()?.sendStayEvent()
        TrackContextStack.remove(this)
        contextRef?.get()?.run {
            // onResume(true) restarts tracking of the page that was on top when this adapter was
            // created.
            getPageTrackManagerList()?.peekLast()?.onResume(true)
        }
        (ActivityStackManager.getTopActivity() as? LifecycleOwner)?.lifecycle?.removeObserver(this) // 生命周期结束监听
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    private fun onContextResume() {
        Logger.d("ImagePreViewActivityPageEventAdapter", "onContextResume")
        System.currentTimeMillis()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    private fun onContextStart() {
        Logger.d("ImagePreViewActivityPageEventAdapter", "onContextStart")
        // Observed activity start restarts this page's tracking.
        onPageStart()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    private fun onContextStop() {
        Logger.d("ImagePreViewActivityPageEventAdapter", "onContextStop")
        // Observed activity stop ends this page's tracking.
        onPageEnd()
    }

    /**
     * This callback and the ones below only forward to the wrapped listener and add no tracking.
     */
    override fun onPopupShown(popView: BasePopupView) {
        previewListener.onPopupShown(popView)
    }

    override fun onContainerReady(rootView: FrameLayout) {
        previewListener.onContainerReady(rootView)
    }

    override fun onImageSaved(url: String) {
        previewListener.onImageSaved(url)
    }

    override fun onDestroy() {
        previewListener.onDestroy()
    }

    override fun onItemClicked(index: Int) {
        previewListener.onItemClicked(index)
    }
}
