/*
 * Passes kit-view load events back to the owning activity. A start clears hasLoadError and may
 * show loading, and a finish may hide loading and tracks a successful show. A failure reports the
 * error, sets hasLoadError, closes the page, cancels the page-ready timeout and tracks a failed
 * show.
 */
package com.ss.android.lynx_impl.view

import app.common.ErrorInfo
import app.common.HybridKitView
import com.ss.android.service.lynx.LynxDevTracker
import com.ss.android.lynx_core.utils.BaseLynxLifeCycle

internal class KitViewLifeCycle(private val  activity: BaseLynxActivity,traceId: String?, bundle: String?, devTracker: LynxDevTracker?) :
  BaseLynxLifeCycle(traceId, bundle, devTracker) {
  override fun onLoadFailed(
    kitView: HybridKitView,
    url: String,
    hybridKitError: ErrorInfo
  ) {
    super.onLoadFailed(kitView, url, hybridKitError)
    activity.apply {
      // Uses code 1 and source "container", unlike bridge errors, which use "jsb".
      devTracker?.reportLoadError(1, getBundleName() ?: "", hybridKitError.errorMessage ?: "lynx error", "container")
      hasLoadError = true
      finishPage()
      pageReadyTimeOutJob?.cancel()
      // 加载失败展示页面
      trackDevPageShow(hybridKitError.errorCode ?: 0, hybridKitError.errorMessage ?: "", false)
    }
  }

  override fun onLoadFinish(kitView: HybridKitView) {
    super.onLoadFinish(kitView)
    activity.apply {
      // Loading is shown and hidden here only when the activity drives loading automatically.
      if (isShowLoadingAuto()) {
        hideGlobalLoading()
      }
      trackDevPageShow(0, "", true)
    }
  }

  override fun onLoadStart(kitView: HybridKitView, url: String) {
    super.onLoadStart(kitView, url)
    activity.apply {
      hasLoadError = false
      if (isShowLoadingAuto()) {
        showGlobalLoading()
      }
    }
  }
}
