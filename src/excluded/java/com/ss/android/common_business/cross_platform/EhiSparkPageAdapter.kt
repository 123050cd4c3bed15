package com.ss.android.common_business.cross_platform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsato.common.track.PageInfo
import com.welsato.common.track.TrackContextStack
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.utils.JsonConvertUtils
import com.ss.android.common_business.cross_platform.adapter.EhiSparkCommonAdapter
import com.ss.android.common_business.cross_platform.adapter.jsb.EhiSparkCommonSingleJsb
import com.ss.android.common_business.cross_platform.adapter.jsb.EhiSparkPageJsb
import com.ss.android.common_business.cross_platform.preload.PreloadInfo
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.commonbusiness.context.track.TracePageDelegator
import kotlinx.coroutines.delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import org.json.JSONObject

/**
 * Installs the page and common JSBs plus an optional extra one, and drives loading and page
 * tracking.
 */
abstract class EhiSparkPageAdapter(
    url: String,
    otherJsb: Any?,
    enablePreload: Boolean,
) : EhiSparkCommonAdapter(url, enablePreload, null) {
    var loadingTimeoutJob: Job? = null
    var loadingTimeoutEnabled = false
    var statusFlag = false
    var extras: Map<String, String>? = null

    val tracePageDelegator = TracePageDelegator()

    open fun isPreloadEnabled() = false

    /**
     * otherJsb is added after the two built-in bridges, and only when it is not null.
     */
    private val jsbList = arrayListOf<Any>(EhiSparkPageJsb(this), EhiSparkCommonSingleJsb(this)).also { list ->
        otherJsb?.let { list.add(it) }
    }
    /**
     * Called during construction, before subclass fields are initialised, so overrides must not
     * read them.
     */
    val preloadState = PreloadInfo(isPreloadEnabled())

    override fun getJsbList() = jsbList

    private val loadingLiveData = MutableLiveData(false)

    final override fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData

    fun onPageReady() {
        // In preload mode loading is shown with a 20 s cap; the null check stops repeated calls
        // from starting a second timeout job.
        if (preloadState.isPreload) {
            showLoading()
            if (loadingTimeoutJob == null) {
                loadingTimeoutJob = MainScope().safeLaunch {
                    delay(20000)
                    GlobalLoadingHelper.cancelLoading()
                    loadingTimeoutJob?.cancel(null)
                    loadingTimeoutJob = null
                }
            }
        }

        // 触发页面访问
        val pageName = preloadState.url
        // Reports only when a page name was stored earlier.
        if (pageName != null) {
            reportPage(pageName, preloadState.params)
        }
    }

    fun reportPage(pageName: String, params: JSONObject?) {
        if (isPageReady()) {
            // Keep the page info; onPageReady reports it later
            preloadState.url = pageName
            preloadState.params = params
        } else {
            // Sets the page info and merges the params into the tracking map, then resumes the
            // newest page tracker.
            tracePageDelegator.apply {
                setCurrentPageInfo(PageInfo.create(pageName))
                JsonConvertUtils.jsonToMap(params)?.let { it.toMap() }?.let { map.putAll(it) }
            }
            if (tracePageDelegator.isPageTrackEnabled()) {
                tracePageDelegator.getPageTrackManagerList().peekLast()?.onResume(true)
            }
        }
    }

    abstract fun isPageReady(): Boolean

    final override fun onPause() {
        tracePageDelegator.onPageEnd()
    }

    final override fun onResume() {
        tracePageDelegator.onPageStart()
        loadingLiveData.value = true
    }

    override fun showLoading() {
        // Keeps a second overlay from stacking on one already showing.
        if (!GlobalLoadingHelper.isLoadingShowing()) {
            GlobalLoadingHelper.showLoading(anchorView = null)
        }
    }

    override fun hideLoading() {
        // Loading is cancelled here only when loadingTimeoutEnabled is set.
        if (loadingTimeoutEnabled) {
            GlobalLoadingHelper.cancelLoading()
            loadingTimeoutJob?.cancel(null)
            loadingTimeoutJob = null
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        loadingTimeoutJob?.cancel(null)
        loadingTimeoutJob = null
        GlobalLoadingHelper.cancelLoading()
        loadingTimeoutJob?.cancel(null)
        loadingTimeoutJob = null
        // Unregisters the delegator so the visit tracker drops this page.
        TrackContextStack.remove(tracePageDelegator)
    }
}
