/*
 * Keeps one process-wide loading popup and the calls that show, dismiss and query it. Showing is
 * posted to the chosen activity's decor view as a ShowLoadingRunnable. That runnable builds the
 * popup, stores it in loadingPopup and registers this object as the activity's lifecycle observer,
 * and DismissChainListener removes the observer on dismiss. Hiding is posted to the top activity's
 * decor view, or run on the main thread when there is none. Start and result events are logged for
 * stability tracking.
 */
package com.ss.android.ui_standard.loading

import app.lifecycle3.ActivityStackManager
import android.app.Activity
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.welsato.common.track.LogParams
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.common.utility.utils.ViewContextUtils
import com.ss.commonbusiness.context.track.TrackEventsForDev

object GlobalLoadingHelper : LifecycleObserver {
    /**
     * Holds the popup shown last, replaced by each ShowLoadingRunnable and set to null by
     * dismissInternal; it may be set but no longer showing, which isLoadingShowing checks.
     */
    @JvmField
    var loadingPopup: PopupWindow? = null

    /**
     * 全局显示loading
     * @param activity  null则获取顶部activity
     * @param anchorView 决定popupwindow宽高的view, null则默认全屏
     * @param dismissListener popup dismiss时回调
     * @param focusable true时,按back键 dismiss
     * @param overlay true 时, popup始终置顶
     * @param targetView showAtLocation所用的view, null则使用decorView
     */
    fun showLoading(
        activity: Activity? = null,
        anchorView: View? = null,
        touchable: Boolean = false,
        dismissListener: PopupWindow.OnDismissListener? = null,
        focusable: Boolean = !touchable,
        overlay: Boolean = false,
        targetView: View? = null
    ) {
        TrackEventsForDev.logEvent(
            "dev_feature_stability",
            LogParams().apply { put("type", "dev_loading_start") },
            false
        )
        // With no activity passed, the top valid activity is used; with neither an activity nor
        // its decor view, the failure is logged and nothing is shown.
        val topActivity = activity ?: ActivityStackManager.getTopValidActivity()
        val decorView = topActivity?.window?.decorView
        if (topActivity != null && decorView != null) {
            // Posting defers building the popup to the decor view's main-thread queue, after work
            // already queued there.
            decorView.post(
                ShowLoadingRunnable(
                    activity = topActivity,
                    anchorView = anchorView,
                    dismissListener = dismissListener,
                    overlay = overlay,
                    touchable = touchable,
                    focusable = focusable,
                    targetView = targetView
                )
            )

        } else {
            val msg =
                "topActivity $topActivity  window ${topActivity?.window} decorView ${topActivity?.window?.decorView}"
            logResult(msg, false)
        }

    }

    /**
     * Shows the loading over [activity] (the top activity when null); a cancelable one is closed by
     * the back key.
     */
    fun show(activity: Activity? = null, cancelable: Boolean = false) =
        showLoading(activity, focusable = cancelable)

    fun hide() = cancelLoading()

    fun dismiss() = cancelLoading()

    fun hideLoading() = cancelLoading()

    fun cancelLoading() {
        val topActivity = ActivityStackManager.getTopValidActivity()
        val decorView = topActivity?.window?.decorView
        // Without a decor view to post to, the dismissal runs on the main thread directly, with
        // exceptions caught by runSafely.
        if (decorView == null) {
            MainThreadUtils.runOnMainThread {
                ExtensionUtils.runSafely {
                    dismissInternal()
                }
            }
            return
        }
        decorView.post(LoadingDismissRunnable())
    }

    fun logResult(msg: String?, status: Boolean) {
        TrackEventsForDev.logEvent(
            "dev_feature_stability",
            LogParams().apply {
                put("type", "dev_loading_result")
                put("status", if (status) 1 else 0)
                put("error_message", msg)
            },
            false
        )
    }

    fun isLoadingShowing(): Boolean {
        return loadingPopup?.isShowing == true
    }

    /**
     * Dismissing fires DismissChainListener before the reference is cleared; with no popup this
     * only clears the field.
     */
    internal fun dismissInternal() {
        loadingPopup?.let {
            it.dismiss()
        }
        loadingPopup = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        // Only a pause of the popup's own activity while it is finishing closes the loading; an
        // ordinary pause keeps it.
        val isFinishing =
            (loadingPopup?.contentView?.let { ViewContextUtils.findActivity(it)?.isFinishing }
                ?: false)
        if (isFinishing) {
            cancelLoading()
        }
    }

}
