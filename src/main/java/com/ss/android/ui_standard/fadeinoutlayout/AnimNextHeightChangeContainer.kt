/*
 * While animating is set, a frame reports a held height, fixedHeight, and animates toward its
 * first child's natural height whenever that height changes. onMeasure measures the child with no
 * height limit. If the result differs from targetHeight, it restarts heightAnimator from the
 * current height to the new one, and ContainerHeightListener receives each update. When not
 * animating, onLayout copies the laid-out height into fixedHeight and targetHeight, so the next
 * animation starts from a settled size.
 */
package com.ss.android.ui_standard.fadeinoutlayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ss.android.common.utility.context.BaseApplication
import heightanim.ContainerHeightListener

class AnimNextHeightChangeContainer constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    internal var animating: Boolean = false
    private val heightAnimator: ValueAnimator
    internal var fixedHeight = DEFAULT_VALUE
    internal var targetHeight = DEFAULT_VALUE

    init {
        heightAnimator = ValueAnimator()
        heightAnimator.addUpdateListener(ContainerHeightListener(this))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        getChildAt(0)?.let {
            // An UNSPECIFIED height lets the child report its full natural height, not one limited
            // by this frame.
            it.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val target = it.measuredHeight
            // 当动画进行中，将动画高度和测的高度，如果和动画目标高度无差距，不重置参数，达到平滑的效果
            if (animating && target != targetHeight && target != targetHeight) {
                targetHeight = target
                // 目标高度量值改动动画，设置动画
                heightAnimator.cancel()
                // Duration is 2ms per dp of change, capped at 180ms. For example, density 2 and dy
                // 200px give 100dp, so 200ms, capped to 180.
                val dy = height - targetHeight
                val density = BaseApplication.appContext.resources.displayMetrics.density
                val dpDy = (dy / density + 0.5f).toInt()
                heightAnimator.duration = Math.abs(dpDy.toLong() * 2).coerceAtMost(180L)
                heightAnimator.setIntValues(height, target)
                heightAnimator.start()
            }
            if (animating) {
                // While animating, the reported height is fixedHeight, whatever the child
                // measured.
                setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY))
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Stores the settled height only when no animation is running, so a running animation
        // keeps its start and target.
        if (!animating) {
            fixedHeight = height
            targetHeight = height
        }
    }
}
