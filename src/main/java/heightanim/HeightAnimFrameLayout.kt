/*
 * Animates this layout's height toward its first child's measured height. When a measure pass sees
 * a new child height, it restarts the animator from the current height. HeightAnimListener then
 * stores each frame in animatedHeight and requests layout, and onMeasure reports that value.
 */
package heightanim

import android.animation.ValueAnimator
import android.content.Context
import android.widget.FrameLayout
import com.ss.android.common.utility.context.BaseApplication
import kotlin.math.absoluteValue

class HeightAnimFrameLayout(context: Context) : FrameLayout(context, null, 0) {

    val animator = ValueAnimator()

    var lastChildHeight = 0
    var animatedHeight = 0

    init {
        animator.addUpdateListener(HeightAnimListener(this))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val heightMode = MeasureSpec.getMode(widthMeasureSpec)

        // With no child, the return also skips setMeasuredDimension, so the size from super
        // stands.
        val firstChild = getChildAt(0) ?: return

        val childHeight = firstChild.measuredHeight

        if (
            heightMode == MeasureSpec.EXACTLY
            &&
            childHeight != lastChildHeight
        ) {
            lastChildHeight = childHeight

            // 取消上一次的动画
            animator.cancel()

            // 开始播放动画
            val diff = height - lastChildHeight.toFloat()
            // Converts the pixel gap to dp, rounds it, doubles it and caps it at 180 ms. For
            // example, a 60 px gap at density 2 gives 30 dp and 60 ms, while 400 px gives 400 ms,
            // capped to 180.
            val duration = ((diff / BaseApplication.getApplication().resources.displayMetrics.density + 0.5f).toInt().toLong() * 2)
                .absoluteValue.coerceAtMost(180L)
            animator.duration = duration
            animator.setIntValues(height, childHeight)
            animator.start()
        }

        // Reports animatedHeight instead of the measured height, so the visible size follows the
        // animation; it is 0 until the first frame.
        setMeasuredDimension(measuredWidth, animatedHeight)
    }
}
