/*
 * Pull-to-refresh header that plays two Lottie animations. While the user drags, the first
 * animation is scrubbed frame by frame. On release, a second animation loops. When the layout
 * returns to its idle state, the first animation is loaded again for the next pull. Views are
 * reached through a lazy id cache, and the inflated layout must hold a SafeLottieView with id
 * lottie_view for any animation to show.
 */
package com.ss.android.ui_standard.loading

import logging.Logger

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.airbnb.lottie.LottieDrawable
import com.renvenia.android.h.intelligence.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.ss.android.ui_standard.animate.SafeLottieView

@SuppressLint("RestrictedApi")
class CustomRefreshHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), RefreshHeader {
    init {
        LayoutInflater.from(context).inflate(R.layout.ui_standard_refresh_header, this, true)

        // Runs after inflate so that lottie_view exists when it is looked up.
        setupFirstAnimation()
    }

    @SuppressLint("RestrictedApi")
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
        // Dragging a quarter of the header height gives a percent of 0.25 and shows the frame a
        // quarter of the way through the current animation.
        findCachedView<SafeLottieView>(R.id.lottie_view)?.setProgress(percent)
    }

    private fun setupFirstAnimation() {
        findCachedView<SafeLottieView>(R.id.lottie_view)?.let {
            it.setImageAssetsFolder("refresh/first/images")
            it.setAnimation("refresh/first/first.json")
            // View.findViewById matches the view's own id first, so this returns the same view and
            // sets its speed.
            it.findViewById<SafeLottieView>(R.id.lottie_view)?.setSpeed(1.0f)
            // Zero repeats: the first animation is only positioned by onMoving and never loops.
            it.setRepeatCount(0)
        }
    }

    override fun getView(): View {
        return this
    }

    override fun getSpinnerStyle(): com.scwang.smart.refresh.layout.constant.SpinnerStyle {
        // Always Translate; unlike the footer, there is no setter.
        return com.scwang.smart.refresh.layout.constant.SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {

    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
        Logger.d("refresh_header", "onInitialized height: $height maxDragHeight: $maxDragHeight")
    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {

    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        findCachedView<SafeLottieView>(R.id.lottie_view)?.let {
            // Swapping the composition on release replaces the scrubbed first animation with the
            // loading one.
            it.setImageAssetsFolder("refresh/second/images")
            it.setAnimation("refresh/second/second.json")

            // INFINITE keeps it looping until onStateChanged reaches None and reloads the first
            // animation.
            it.setRepeatCount(LottieDrawable.INFINITE)
            it.findViewById<SafeLottieView>(R.id.lottie_view)?.setSpeed(0.5f)
            it.playAnimation()
        }
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {

    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // A fixed 100 for both success and failure.
        return 100
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    // Required by the served refresh-layout 2.1: this view never opens itself.
    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        Logger.d(
            "refresh_header",
            "onStateChanged from ${oldState.name} to ${newState.name}"
        )
        // Only the return to None triggers the reset; other states keep the looping second
        // animation.
        if(newState == RefreshState.None){
            setupFirstAnimation()
        }
    }

    /**
     * Created lazily; keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    @Suppress("UNCHECKED_CAST")
    protected fun <T : View?> findCachedView(id: Int): T? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var result = viewCache!![id] as? T
        // Misses, including cached nulls, fall back to findViewById and overwrite the entry.
        if (result == null) {
            result = findViewById<View>(id) as? T
            viewCache!![id] = result
        }
        return result
    }

}
