/*
 * Serves as the pull-to-refresh header and runs two Lottie clips through the refresh cycle. While
 * the header is released, the loaded clip is scrubbed by the pull fraction. When the refresh
 * animation starts, the second clip replaces it and loops. When the state returns to None, the
 * first clip is loaded again for the next pull. Child views come from a per-instance cache, so
 * init inflates the layout before setupFirstAnimation looks anything up.
 */
package com.ss.android.ui_standard.loading

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.renvenia.android.h.intelligence.R
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.ss.android.ui_standard.animate.SafeLottieView
import logging.Logger
import refresh.layout.RefreshHeader
import refresh.layout.RefreshKernel
import refreshlayout.RefreshLayout
import refreshstyle.SpinnerStyle

@SuppressLint("RestrictedApi")
class RefreshHeaderView (
    context: Context
) : RelativeLayout(context, null,0), RefreshHeader {

    /**
     * Holds found child views by id; ids that resolve to null are not stored and are looked up
     * again on each call.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    init {
        LayoutInflater.from(context).inflate(R.layout.ui_standard_refresh_header, this, true)
        setupFirstAnimation()
    }

    override fun onMoving(percent: Float, offset: Int, height: Int) {
    }

    /**
     * Scrubs whichever clip is loaded, which between cycles is the first one, by the pull
     * fraction.
     */
    @SuppressLint("RestrictedApi")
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
        return SpinnerStyle.Translate
    }

    override fun getView(): View {
        return this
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

    override fun onInitialized(refreshLayout: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onStateChanged(
        refreshLayout: RefreshKernel,
        oldState: RefreshState,
        newState: RefreshState
    ) {

        Logger.d("refresh_header", "onStateChanged from ${oldState.name} to ${newState.name}")
        // Reloading on None replaces the looping second clip, so the next pull scrubs the first
        // clip from its start.
        if (newState == RefreshState.None) {
            setupFirstAnimation()
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshKernel, height: Int, maxDragHeight: Int) {
        (getCachedView(R.id.lottie_view) as SafeLottieView?)?.apply {
            imageAssetsFolder = "refresh/second/images"
            setAnimation("refresh/second/second.json")
            // Loops without end until setupFirstAnimation sets repeatCount back to 0.
            repeatCount = ValueAnimator.INFINITE
            (findLottieView(R.id.lottie_view) as SafeLottieView?)?.setSpeed(0.5f)
            playAnimation()
        }

    }

    /**
     * Loads the first clip at normal speed with no repeats, ready to be scrubbed rather than
     * played.
     */
    fun setupFirstAnimation() {
        (getCachedView(R.id.lottie_view) as SafeLottieView?)?.apply {
            imageAssetsFolder = "refresh/first/images"
            setAnimation("refresh/first/first.json")
            (findLottieView(R.id.lottie_view) as SafeLottieView?)?.setSpeed(1.0f)
            repeatCount = 0
        }
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return 100
    }

    fun getCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
}
