/*
 * Wraps inflated content in a frame that overlays a centered Lottie loader. init reads the
 * loader's size, style and repeat count from attributes. onFinishInflate adds the loader after the
 * inflated children, so it draws above them, and starts it hidden. Taps wired with
 * setClickLottieListener, or calls to startLoading, show and play the loader, and stopLoading
 * cancels and hides it; isViewLoading checks visibility while isLoading checks playback.
 */
package com.ss.android.ui_standard.textview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.animate.SafeLottieView

/**
 * 带Loading的按钮
 */
class LottieLoadingLayout(
    context: Context, attributeSet: AttributeSet?,
) : FrameLayout(context, attributeSet, 0) {

    val lottieView: SafeLottieView

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        lottieView = SafeLottieView(context)
        // DEFAULT_INDEX is passed as 0 for both defStyleAttr and defStyleRes, so no default style
        // applies.
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.LottieLoadingLayout, DEFAULT_INDEX, DEFAULT_INDEX)
        // The default loader size is 40 by 8 dp, converted to pixels with the application context.
        val lottieWidth = a.getDimensionPixelSize(R.styleable.LottieLoadingLayout_lottieWidth, UIUtils.dip2Px(BaseApplication.getApplication(), 40f).toInt())
        val lottieHeight = a.getDimensionPixelSize(R.styleable.LottieLoadingLayout_lottieHeight, UIUtils.dip2Px(BaseApplication.getApplication(), 8f).toInt())
        val lottieStyle = a.getInt(R.styleable.LottieLoadingLayout_lottieStyle, 0)
        // A repeat count of -1 loops the animation until it is cancelled.
        val lottieRepeatCount = a.getInt(R.styleable.LottieLoadingLayout_lottieRepeatCount, -1)
        // Styles 0, 1 and 2 each choose an animation asset; any other value leaves no animation
        // set on the loader.
        val resId = when (lottieStyle) {
            0 -> {
                "button_loading/button_loading.json"
            }
            1 -> {
                "button_loading/button_loading_grey.json"
            }
            2 -> {
                "button_loading/button_loading_red.json"
            }
            else -> {
                null
            }
        }
        resId?.let { lottieView.setAnimation(it) }
        lottieView.repeatCount = lottieRepeatCount
        val params = LayoutParams(lottieWidth, lottieHeight)
        params.gravity = Gravity.CENTER
        lottieView.layoutParams = params
        a.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With no inflated children the loader is never added, and setClickLottieListener then has
        // no child to wire.
        if (childCount <= 0) {
            return
        }
        addView(lottieView)
        lottieView.visibility = View.GONE
    }

    fun setClickLottieListener(listener: () -> Unit) {
        if (childCount > 0) {
            getChildAt(0).setOnClickListener(LoadingClickListener(this, listener))
        }
    }

    /** Whether the loader shows (between [startLoading] and [stopLoading]). */
    fun isViewLoading(): Boolean = lottieView.visibility == View.VISIBLE

    fun startLoading() {
        lottieView.visibility = View.VISIBLE
        lottieView.playAnimation()
    }

    /** Stops the loader and hides it, so the content can be tapped again. */
    fun stopLoading() {
        lottieView.cancelAnimation()
        lottieView.visibility = View.GONE
    }
    /** Whether the loader is playing (a tap started it). */
    fun isLoading() = lottieView.isAnimating
}
