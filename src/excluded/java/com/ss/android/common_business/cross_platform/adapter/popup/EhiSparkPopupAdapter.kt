package com.ss.android.common_business.cross_platform.adapter.popup

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.api.v_2
import com.bytedance.hybrid.spark.page.SparkPopup
import com.bytedance.hybrid.spark.page.e_2
import com.ss.android.common.utility.edgetoedge.isTarget36Behavior
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common_business.cross_platform.EhiSparkPageAdapter
import com.ss.android.common_business.cross_platform.adapter.jsb.EhiSparkCommonSingleJsb
import com.ss.android.common_business.cross_platform.adapter.jsb.EhiSparkPageJsb
import com.ss.android.common_business.cross_platform.adapter.jsb.EhiSparkPopupSingleJsb
import com.ss.android.ui_standard.bottomsheet.DialogShowingManager
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import spark.bridge.PageResult
import spark.bridge.iBaseActivity

class EhiSparkPopupAdapter(
    url: String,
    enabled: Boolean,
    additionalHandler: Any?,
    val dismissCallback: ((PageResult) -> Unit)?
) : EhiSparkPageAdapter(url, null, enabled), v_2 {

    private val loadingState = PopupKeyboardController()

    private val isLynxHost: Boolean

    var popup: SparkPopup? = null
        private set

    init {
        // A null host counts as not Lynx. Preload is turned off only for these two hosts.
        isLynxHost = Uri.parse(url).host?.let { it == "lynxview" || it == "lynxview_popup" } == true
    }

    /**
     * Handler order is popup, page, common, then additionalHandler if given. The list is built
     * once, and provideJsbHandlers returns that same instance.
     */
    private val jsbHandlers: ArrayList<Any> = arrayListOf<Any>(
        EhiSparkPopupSingleJsb(this),
        EhiSparkPageJsb(this),
        EhiSparkCommonSingleJsb(this)
    ).also { if (additionalHandler != null) it.add(additionalHandler) }


    /* ---------- Jsb 处理器集合 ---------- */
    override fun provideJsbHandlers(): ArrayList<Any> {
        return jsbHandlers
    }

    override fun b(popup: SparkPopup) {
        // no-op
    }

    /**
     * Runs only when G set popupVisible. Any missing dialog, window, decor view or content view
     * skips setup silently.
     */
    override fun A(popup: SparkPopup, view: View) {
        if (!loadingState.popupVisible) return

        val popup = loadingState.popup ?: return
        val dialog = popup.dialog ?: return

        val window = dialog.window ?: return
        val view = window.decorView ?: return
        val content = view.findViewById<View?>(android.R.id.content) ?: return

        // Content padding is read here, before the listener is attached, and passed to it.
        val paddingLeft = content.paddingLeft
        val paddingTop = content.paddingTop
        val paddingRight = content.paddingRight
        val paddingBottom = content.paddingBottom
        val insetsListener = PopupInsetsListener(
            popup,
            paddingTop,
            content,
            paddingLeft,
            paddingRight,
            paddingBottom,
            loadingState,
        )
        loadingState.windowView = view
        loadingState.insetsListener = insetsListener
        e_2.a(view, insetsListener)
        // Requests a fresh insets dispatch, so the new listener runs even if insets were already
        // dispatched.
        ViewCompat.requestApplyInsets(view)
    }

    override fun A0(popup: SparkPopup) {
        // no-op
    }

    override fun C(popup: SparkPopup, bottomSheet: View) {
        // no-op
    }

    override fun c(popup: SparkPopup) {
        // no-op
    }

    override fun M(popup: SparkPopup, outState: Bundle) {
        // no-op
    }

    override fun Y(popup: SparkPopup, outState: Bundle) {
        // no-op
    }

    override fun h0(popup: SparkPopup) {
        // no-op
    }

    override fun F(popup: SparkPopup) {
        // no-op
    }

    override fun j(popup: SparkPopup) {
        // no-op
    }

    override fun U(popup: SparkPopup) {
        // no-op
    }

    override fun T(popup: SparkPopup, bottomSheet: View) {
        // no-op
    }

    override fun h(popup: SparkPopup, newConfig: Configuration) {
        // no-op
    }

    override fun I(popup: SparkPopup) {
        // no-op
    }

    override fun closeContainer(result: String?) {
        safeClosePopup()
    }

    fun safeClosePopup() {
        // Does nothing when no popup is attached. The result passed to closeContainer is ignored.
        ExtensionUtils.runSafely({ popup?.v0(false) }, null)
    }

    override fun r(popup: SparkPopup) {
        // no-op
    }

    override fun W(popup: SparkPopup) {
        // no-op
    }

    override fun a0(popup: SparkPopup, view: View) {
        // no-op
    }

    override fun e0(popup: SparkPopup) {
        // no-op
    }

    override fun f(popup: SparkPopup, permissions: Array<String>, grantResults: IntArray) {
        // no-op
    }

    override fun G(popup: SparkPopup, inflater: LayoutInflater) {
        this.popup = popup

        // Only the exact string "true" turns this on. Missing extras or a missing key leave it
        // off.
        val useRealImeInsets = extras?.get("spark_popup_use_real_ime_insets") == "true"

        // Reset runs before the new popup is stored, so state from an earlier popup is not carried
        // over.
        loadingState.reset()
        loadingState.popup = popup

        // A null context counts as false. Monitoring needs both this and the extras flag.
        loadingState.popupVisible = popup.context?.isTarget36Behavior() == true
        loadingState.monitoring = loadingState.popupVisible && useRealImeInsets

        observeLifecycle(popup.viewLifecycleOwner.lifecycle)
        onPageReady()

        // Paired with DialogShowingManager.hide in S, which uses the same tag.
        extras?.get("dialogPageTag")?.let { dialogPageTag ->
            DialogShowingManager.show(dialogPageTag)
        }
    }

    override fun J(popup: SparkPopup, inflater: LayoutInflater) {
        // Inside run, popup still means the parameter, not loadingState.popup, because a parameter
        // wins over a receiver member.
        loadingTimeoutEnabled = loadingState.run {
            popup.z?.hideLoading == true
        }
        if (loadingState.monitoring) {
            loadingState.popup?.z?.setIgnoreKeyboardStatusChange(true)
        }
    }

    override fun w0(popup: SparkPopup) {
        // no-op
    }

    override fun Q(popup: SparkPopup) {
        // no-op
    }

    override fun m(popup: SparkPopup, sparkContext: SparkContext) {
        // no-op
    }

    override fun y0(popup: SparkPopup) {
        // no-op
    }

    override fun t0(popup: SparkPopup): Boolean {
        return gestureBackDisabled
    }

    override fun S(popup: SparkPopup) {
        loadingState.reset()
        this.popup = null

        extras?.get("dialogPageTag")?.let { dialogPageTag ->
            DialogShowingManager.hide(dialogPageTag)
        }

        // The callback receives an empty PageResult with no members, whatever result was passed to
        // closeContainer.
        dismissCallback?.invoke(object : PageResult {})
        popup.activity?.iBaseActivity?.dismiss()
    }

    override fun y(popup: SparkPopup) {
        // no-op
    }

    override fun onLoadFinished() {
        super.onLoadFinished()
        // Posting defers the runnable to a later main-thread message. If the popup has no view, it
        // is skipped.
        if (loadingState.monitoring) {
            loadingState.popup?.let { target ->
                target.view?.post(KeyboardAttachRunnable(loadingState, target))
            }
        }
    }

    override fun isPreloadEnabled(): Boolean {
        return !isLynxHost
    }

    override fun isPageReady(): Boolean {
        return popup == null
    }

    override fun showLoading() {
        // Won't stack a second loading view. It attaches to the popup's decor view, or to null
        // when no popup window exists.
        if(!GlobalLoadingHelper.isLoadingShowing()) {
            GlobalLoadingHelper.showLoading(focusable = true, targetView = popup?.dialog?.window?.decorView)
        }
    }
}
