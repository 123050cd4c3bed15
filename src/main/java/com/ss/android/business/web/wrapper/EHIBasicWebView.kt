/*
 * Wraps the platform WebView so that both loadUrl overloads and reload wait until the IDC cookie
 * is ready. Creation, loads, back navigation, attach and destroy are reported to the WebView
 * monitor when it is enabled. runAfterCookieReady keeps one cancel handle in pendingCancel, and
 * destroy runs that handle so a deferred action does not outlive the view. Touch dispatch reads
 * the clamp flags that onOverScrolled records to decide whether the parent may intercept a drag.
 * Selection menus go through a wrapper callback that also informs actionModeListener and any
 * registered load callback.
 */
package com.ss.android.business.web.wrapper

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebView
import com.bytedance.android.monitor.webview.TTLiveWebViewMonitorHelper
import com.bytedance.android.monitor.webview.WebViewCache
import com.ss.android.common.utility.context.BaseApplication
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import logging.Logger
import monitor.ErrorReporter
import monitorerror.MonitorErrorHandler
import monitorlog.MonitorLog
import spark.bridge.SparkServiceDelegate

class EHIBasicWebView(context: BaseApplication) : WebView(context) {
    /**
     * Cancel handle for the latest deferred action from runAfterCookieReady; null when nothing is
     * pending or after destroy.
     */
    internal var pendingCancel: Runnable? = null
    /**
     * Becomes true when destroy starts and is never reset.
     */
    internal var destroyed = false

    /**
     * Receives true when a selection action mode is created and false when it is destroyed.
     */
    var actionModeListener: ActionModeListener? = null

    /**
     * Last clamp flags from onOverScrolled, reset on each single-pointer ACTION_DOWN so a new
     * gesture starts unclamped; a true flag lets the parent take a drag along that axis.
     */
    private var overScrollClampedX = false
    private var overScrollClampedY = false

    /**
     * Read from ViewConfiguration on first use only.
     */
    private val touchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }
    /**
     * Start point of the current single-pointer gesture, used to measure drag distance.
     */
    private var downX: Float = 0F
    private var downY: Float = 0F

    /**
     * Listeners are held weakly so this view does not keep them alive, and the copy-on-write list
     * lets them be added or removed while notifyUrlLoaded iterates.
     */
    val listenerRefs = CopyOnWriteArrayList<WeakReference<UrlListener>>()

    init {
        // Any Exception from the monitor is passed to MonitorErrorHandler, so monitoring cannot
        // fail construction.
        val monitorHelper = TTLiveWebViewMonitorHelper.instance
        MonitorLog.print("TTLiveWebViewMonitorHelper", "handleViewCreate: " + MonitorLog.describe(this))
        try {
            if (monitorHelper.isEnabled()) {
                monitorHelper.handleView(this)
                // Lazily created shared web view cache
                if (WebViewCache.instance == null) {
                    // The second null check inside the lock stops two views created at once from
                    // each making a cache.
                    synchronized(WebViewCache::class.java) {
                        if (WebViewCache.instance == null) {
                            WebViewCache.instance = WebViewCache()
                        }
                    }
                }
                val webviewCache = WebViewCache.instance
                if (webviewCache != null) {
                    // Keyed by this view, and filled only when monitoring is enabled.
                    webviewCache.createTimes[this] = System.currentTimeMillis()
                    MonitorLog.print("WebviewCache", "handleViewCreate: " + this)
                }
            }
        } catch (e: Exception) {
            MonitorErrorHandler.handle()
        }
    }

    private val createTime = System.currentTimeMillis()

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        // Copied now because the load may run later, so changes the caller makes to its map
        // afterwards do not reach the deferred load.
        val headersSnapshot = HashMap(additionalHttpHeaders)
        runAfterCookieReady("native_web_load_url_headers") {
            val monitorHelper = TTLiveWebViewMonitorHelper.instance
            MonitorLog.print("TTLiveWebViewMonitorHelper", "onLoadUrl: " + url)
            try {
                if (monitorHelper.isEnabled()) {
                    monitorHelper.handleView(this@EHIBasicWebView)
                }
            } catch (e: Exception) {
                MonitorErrorHandler.handle()
            }
            // super runs inside the deferred block after the monitor hook, and listeners hear of
            // the URL only after the load is issued.
            super.loadUrl(url, headersSnapshot)
            notifyUrlLoaded(url)
        }
    }

    override fun loadUrl(url: String) {
        runAfterCookieReady("native_web_load_url") {
            val monitorHelper = TTLiveWebViewMonitorHelper.instance
            MonitorLog.print("TTLiveWebViewMonitorHelper", "onLoadUrl: " + url)
            try {
                if (monitorHelper.isEnabled()) {
                    monitorHelper.handleView(this@EHIBasicWebView)
                }
            } catch (e: Exception) {
                MonitorErrorHandler.handle()
            }
            super.loadUrl(url)
            notifyUrlLoaded(url)
        }
    }

    /**
     * Runs at once, unlike loadUrl and reload, which wait for the cookie.
     */
    override fun goBack() {
        val monitorHelper = TTLiveWebViewMonitorHelper.instance
        MonitorLog.print("TTLiveWebViewMonitorHelper", "goBack: " + MonitorLog.describe(this))
        try {
            if (monitorHelper.isEnabled()) {
                monitorHelper.handleView(this)
            }
        } catch (e: Exception) {
            MonitorErrorHandler.handle()
        }
        super.goBack()
    }

    override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean
    ) {
        // Stored after super so the next ACTION_MOVE sees the clamp state of the latest
        // over-scroll.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        overScrollClampedX = clampedX
        overScrollClampedY = clampedY
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // The handling below applies only when a listener is registered for this view and reports
        // a scroll direction; otherwise the event goes straight to super.
        var touchListener = WebviewWrapper.listeners[this]
        touchListener?.dispatchTouchEvent(event)
        // Direction 0 is matched against horizontal drags and 1 against vertical ones.
        if (touchListener?.scrollDirection() != null) {
            if (event != null && event.pointerCount == 1) {
                when (event.action) {
                    // A new gesture: earlier clamping is forgotten, the start point saved and the
                    // parent blocked from intercepting.
                    MotionEvent.ACTION_DOWN -> {
                        overScrollClampedX = false
                        overScrollClampedY = false
                        downX = event.x
                        downY = event.y
                        touchListener?.requestDisallowIntercept(
                            this.parent,
                            true,
                            event.action
                        )
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Example: down at (100, 100), move to (130, 105) gives distanceX 30 and
                        // distanceY 5; with direction 0 and a slop below 30, the parent may
                        // intercept only if the page was clamped horizontally.
                        val distanceX = abs(event.x - downX)
                        val distanceY = abs(event.y - downY)
                        // Keep the parent from intercepting until the page is over-scrolled in the drag direction
                        if (touchListener?.scrollDirection() == 0 && distanceX > distanceY && distanceX > getSlop()) {
                            touchListener?.requestDisallowIntercept(
                                this.parent,
                                !overScrollClampedX,
                                event.action
                            )
                        } else if (touchListener?.scrollDirection() == 1 && distanceY > distanceX && distanceY > getSlop()) {
                            touchListener?.requestDisallowIntercept(
                                this.parent,
                                !overScrollClampedY,
                                event.action
                            )
                        } else {
                            // A drag along the other axis, or one still within slop, releases the
                            // parent.
                            touchListener?.requestDisallowIntercept(
                                this.parent,
                                false,
                                event.action
                            )
                        }
                    }
                    else -> {
                        // UP, CANCEL and every other action release the parent.
                        touchListener?.requestDisallowIntercept(
                            this.parent,
                            false,
                            event.action
                        )
                    }
                }
            } else {
                // With several pointers or a null event, the parent is blocked and no action is
                // passed.
                touchListener?.requestDisallowIntercept(this.parent, true, null)
            }
        }
        // The event reaches super after the listener has seen it.
        return super.dispatchTouchEvent(event)
    }

    /**
     * If the platform throws UnsupportedOperationException, the error is reported and null is
     * returned.
     */
    override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
       return try {
           // Looked up once, when this action mode starts.
           val loadCallback = WebviewWrapper.loadCallbacks[this]
           val callbackWrapper = object : ActionMode.Callback2() {
               override fun onCreateActionMode(
                   mode: ActionMode?,
                   menu: Menu
               ): Boolean {
                   Logger.instance.d("EHIBasicWebView", "onCreateActionMode")
                   // A null callback counts as success; only an explicit false stops the mode and
                   // skips the listener.
                   return if (callback?.onCreateActionMode(mode, menu) != false) {
                       val listener = actionModeListener
                       listener?.onActionModeChanged(true)
                       true
                   } else false
               }

               override fun onPrepareActionMode(
                   mode: ActionMode,
                   menu: Menu
               ): Boolean {
                   // A registered load callback takes over preparation and the mode always reports
                   // prepared, so the caller's callback is not asked.
                   return if (loadCallback != null) {
                       loadCallback.onPrepareActionMode(mode, menu)
                       true
                   } else {
                       callback?.onPrepareActionMode(mode, menu) != false
                   }
               }

               override fun onActionItemClicked(
                   mode: ActionMode?,
                   item: MenuItem
               ): Boolean {
                   return callback?.onActionItemClicked(mode, item) != false
               }

               // The listener is told before the wrapped callback runs.
               override fun onDestroyActionMode(mode: ActionMode) {
                   Logger.instance.d("EHIBasicWebView", "onDestroyActionMode")
                   val listener = actionModeListener
                   listener?.onActionModeChanged(false)
                   callback?.onDestroyActionMode(mode)
               }

               override fun onGetContentRect(
                   mode: ActionMode?,
                   view: View?,
                   outRect: Rect?
               ) {
                   // Only Callback2 callbacks are asked; otherwise outRect is left unchanged.
                   if (callback is ActionMode.Callback2) {
                       callback.onGetContentRect(mode, view, outRect)
                   }
               }
           }
           super.startActionMode(callbackWrapper, type)
       } catch (e: UnsupportedOperationException) {
           ErrorReporter.report("startActionMode UnsupportedOperationException")
           null
       }
    }

    override fun reload() {
        // Deferred like loadUrl, so a reload requested while a load is still waiting cancels that
        // load.
        runAfterCookieReady("native_web_reload") {
            val monitorHelper = TTLiveWebViewMonitorHelper.instance
            MonitorLog.print("TTLiveWebViewMonitorHelper", "reload: " + MonitorLog.describe(this@EHIBasicWebView))
            try {
                if (monitorHelper.isEnabled()) {
                    monitorHelper.handleView(this@EHIBasicWebView)
                }
            } catch (e: Exception) {
                MonitorErrorHandler.handle()
            }
            super.reload()
        }
    }

    override fun destroy() {
        // The flag is set and the queued action cancelled before super.destroy tears the view
        // down.
        destroyed = true
        pendingCancel?.run()
        pendingCancel = null

        val monitorHelper = TTLiveWebViewMonitorHelper.instance
        MonitorLog.print("TTLiveWebViewMonitorHelper", "destroy: " + MonitorLog.describe(this))
        try {
            if (monitorHelper.isEnabled()) {
                monitorHelper.handleView(this)
            }
        } catch (e: Exception) {
            MonitorErrorHandler.handle()
        }
        super.destroy()
    }

    override fun onAttachedToWindow() {
        val monitorHelper = TTLiveWebViewMonitorHelper.instance
        // The TTWeb flag in this log line is always false.
        MonitorLog.print(
            "TTLiveWebViewMonitorHelper",
            EHIBasicWebView::class.java.simpleName + " attachToWindow, container: " +
                context.javaClass.name + ", isTTWebEnable: false"
        )
        try {
            if (monitorHelper.isEnabled()) {
                monitorHelper.handleView(this)
            }
        } catch (e: Exception) {
            MonitorErrorHandler.handle()
        }
        super.onAttachedToWindow()
    }

    /**
     * Gives the view's creation time in milliseconds wherever it is printed in logs.
     */
    override fun toString(): String {
        return createTime.toString()
    }

    /**
     * Cleared references are skipped, not removed, and a null URL notifies nobody.
     */
    fun notifyUrlLoaded(url: String?) {
        if (url != null) {
            for (listenerRef in listenerRefs) {
                listenerRef.get()?.onLoadUrl(url)
            }
        }
    }

    // Cancels any pending action and runs the new one once the IDC cookie is ready
    fun runAfterCookieReady(tag: String, action: () -> Unit) {
        pendingCancel?.run()
        // The handle is kept so the next call or destroy can cancel this action.
        pendingCancel = SparkServiceDelegate.instance.runWhenIdcCookieReady(tag, WebViewActionTask(this, action))
    }

    private fun getSlop(): Int {
        return touchSlop
    }
}
