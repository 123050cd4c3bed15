/*
 * Times how long a web page stays visible inside a lifecycle owner and reports it as a
 * page_stay_time event. The tracker observes the given lifecycle from construction. ON_CREATE
 * remembers the front activity, and ON_STOP either pauses timing or logs the page. ON_START
 * resumes or restarts timing, and ON_DESTROY logs whatever page is open. Callers switch pages
 * through showPage or startPage, and logCurrentPage sends the event and clears the timing fields
 * while keeping the page name and params.
 */
package com.ss.android.business.web.bridge

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import com.welsato.common.track.EventLogger
import logging.AppLogger
import common.core.base.ui.page.track.PageNameProvider
import common.core.base.utils.tools.activity.ActivityStack
import com.ss.commonbusiness.context.track.PageInfoProvider
import org.json.JSONObject
import java.lang.ref.WeakReference

class WebStayTracker(private val lifecycle: Lifecycle) : LifecycleObserver, PageNameProvider {

    private var currentPage: String? = null

    private var pageParams: JSONObject? = null

    private var startTime = 0L

    private var stopTime = 0L

    /**
     * Milliseconds spent stopped while the same activity stayed in front; they are subtracted from
     * the stay time.
     */
    private var invisibleTime = 0L

    private var activityRef: WeakReference<Activity>? = null

    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(
        Lifecycle.Event.ON_CREATE
    )
    private fun onCreate() {
        // Held weakly so the tracker does not keep the activity alive; onStop compares it with the
        // front activity.
        activityRef = WeakReference(ActivityStack.currentActivity())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        AppLogger.d("WebTrackerHelper", "onDestroy")
        logCurrentPage()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        // startTime is zero after a log, so coming back restarts timing for the remembered page,
        // and the return skips the invisible-time step.
        if (startTime == 0L) {
            currentPage?.apply {
                startPage(this, pageParams)
                return
            }
        }
        // Example: stopped at 5000 and started again at 8000 adds 3000.
        if (stopTime > 0) {
            invisibleTime += System.currentTimeMillis() - stopTime
            AppLogger.d("WebTrackerHelper", "onStart  inVisibleTime $invisibleTime")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        // If the same activity is still in front, the whole screen was hidden and timing pauses;
        // otherwise another activity covered it and the page is logged now.
        if (activityRef?.get() == ActivityStack.currentActivity()) {
            stopTime = System.currentTimeMillis()
        } else {
            AppLogger.d("WebTrackerHelper", "onStop logPage")
            logCurrentPage()
        }
    }

    override fun currentPageName(): String? {
        return currentPage
    }

    fun startPage(pageName: String, params: JSONObject?) {
        currentPage = pageName
        pageParams = params
        startTime = System.currentTimeMillis()
        invisibleTime = 0
        AppLogger.d("WebTrackerHelper", "startRecordNewPage $pageName")
    }

    fun showPage(pageName: String, params: JSONObject?) {
        // The cast throws if the lifecycle is not a LifecycleRegistry.
        AppLogger.d(
            "WebTrackerHelper",
            "$this onPageShow $pageName currentPage is $currentPage " + "currentstate is ${(lifecycle as LifecycleRegistry).currentState}"
        )
        // A new name closes out the previous page; the same name only swaps params and keeps the
        // timer running.
        if (pageName != currentPage) {
            logCurrentPage()
            startPage(pageName, params)
        } else {
            pageParams = params
            return
        }
    }

    fun logCurrentPage() {
        currentPage?.run {
            // A second log without a restart stops here, so one visit is reported once.
            if (startTime <= 0) {
                AppLogger.d("WebTrackerHelper", "startTime not valid")
                return
            }
            // Example: start 1000, invisible 3000 and log at 10000 give 6000.
            val recordTime =
                (System.currentTimeMillis() - startTime - invisibleTime)
            // With null params nothing is added, and the event is logged with null.
            pageParams?.put("stay_time", recordTime)
            val from_page = pageParams?.optString("from_page")
            // A from_page given by the caller wins; the activity's PageInfoProvider fills it only
            // when it is missing.
            if (from_page.isNullOrEmpty()) {
                val pageName = (activityRef?.get() as? PageInfoProvider)?.fromPageInfo?.pageName
                if (pageName != null) {
                    pageParams?.put("from_page", pageName)
                }
            }
            EventLogger.logEvent("page_stay_time", pageParams)
            startTime = 0
            invisibleTime = 0
            stopTime = 0
            AppLogger.d(
                "WebTrackerHelper",
                "logCurrentPage $this inVisibleTime $invisibleTime recordTime $recordTime"
            )
        }
    }
}
