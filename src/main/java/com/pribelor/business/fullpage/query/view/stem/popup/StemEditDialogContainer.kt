/*
 * A gradient constraint layout whose reported height is interpolated between beginHeight and its
 * own measured height by progress, so stepping progress animates its height.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import android.content.Context
import android.util.AttributeSet
import com.android.kwdy.lgradient.GradientConstraintLayout

class StemEditDialogContainer(context: Context, attrs: AttributeSet?) : GradientConstraintLayout(context, attrs, 0) {

    // 动画起始高度
    var beginHeight: Int = 0

    // 高度动画进度，0 对应起始高度，1 对应自身测量高度
    var progress: Float = 0f
        set(value) {
            field = value
            // Each progress change triggers layout, so onMeasure applies the new interpolation on
            // every animation step.
            requestLayout() // 进度变化时重新布局
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 计算起始高度与自身测量高度之间的插值
        val baseHeight = measuredHeight
        // For example, beginHeight 200, a measured 600 and progress 0.25 give 200 + 400 × 0.25 =
        // 300; a negative result is clamped to 0 below.
        val interpolatedHeight = beginHeight + (baseHeight - beginHeight) * progress
        // 应用插值后的高度
        val measuredHeight = if (interpolatedHeight < 0) 0f else interpolatedHeight
        setMeasuredDimension(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(measuredHeight.toInt(), MeasureSpec.EXACTLY)
        )
    }
}
