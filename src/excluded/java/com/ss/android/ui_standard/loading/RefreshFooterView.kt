/*
 * Serves as the load-more footer of a pull-to-refresh layout. It shows an inflated Lottie view
 * that is scrubbed while released, and swaps it for a no-more-data label on request. Child views
 * come from a per-instance cache filled on first use, so the layout must be inflated, as init does
 * first, before any lookup.
 */
package com.ss.android.ui_standard.loading

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import com.ss.android.ui_standard.animate.SafeLottieView
import logging.Logger
import refresh.layout.RefreshFooter
import refresh.layout.RefreshKernel
import refreshlayout.RefreshLayout
import refreshstyle.SpinnerStyle

@SuppressLint("RestrictedApi")
internal class RefreshFooterView (
    context: Context
) : RelativeLayout(context, null, 0), RefreshFooter {

    /**
     * Maps a view id to the child found for it. Only getCachedView fills it, and ids that resolve
     * to null are never stored, so their lookup repeats on every call.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    private var spinnerStyle: SpinnerStyle
    init {
        LayoutInflater.from(context).inflate(R.layout.ui_standard_refresh_footer, this, true)
        // Plays the footer animation at half speed; the safe cast lets a layout without that view
        // pass.
        val lottieView = getCachedView(R.id.lottie_view) as SafeLottieView?
        lottieView?.setSpeed(0.5f)
        spinnerStyle = SpinnerStyle.Translate
    }
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // True shows the label and hides the animation, and false does the reverse; the flag is
        // returned unchanged to the refresh layout.
        if (noMoreData) {
            (getCachedView(R.id.lottie_view) as SafeLottieView).hide()
            (getCachedView(R.id.no_more_data) as GTextView).show()
        } else {
            (getCachedView(R.id.lottie_view) as SafeLottieView).show()
            (getCachedView(R.id.no_more_data) as GTextView).hide()
        }
        return noMoreData
    }

    override fun onInitialized(refreshLayout: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(percent: Float, offset: Int, height: Int) {
    }

    /**
     * Maps the release fraction onto the Lottie progress, so the animation follows the footer as
     * it springs back.
     */
    override fun onReleasing(
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int,
        dragging: Boolean
    ) {
        (getCachedView(R.id.lottie_view) as SafeLottieView?)?.setProgress(percent)
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return spinnerStyle
    }

    override fun getView(): View {
        return this
    }

    /**
     * Changes what getSpinnerStyle reports from the Translate default set in init.
     */
    fun setSpinnerStyle(style: SpinnerStyle) {
        spinnerStyle = style
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onStateChanged(
        kernel: RefreshLayout.RefreshState2,
        height: Int,
        maxDragHeight: Int
    ) {
        Logger.d(
            "refresh_header",
            "onInitialized height: $height maxDragHeight: $maxDragHeight"
        )
    }

    override fun onStateChanged(
        refreshLayout: RefreshKernel,
        oldState: RefreshState,
        newState: RefreshState
    ) {


    }

    override fun onStartAnimator(refreshLayout: RefreshKernel, height: Int, maxDragHeight: Int) {

    }

    /**
     * Returns a fixed 100 to the refresh layout whether or not loading succeeded.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 100
    }

    fun setOnMovingListener(listener: LoadingCallback) {
    }

    fun getCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
}
