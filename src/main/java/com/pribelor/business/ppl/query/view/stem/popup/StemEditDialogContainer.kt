/*
 * A gradient constraint layout whose measured height blends from beginHeight to its natural height
 * according to progress.
 */
package com.pribelor.business.ppl.query.view.stem.popup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.android.kwdy.lgradient.GradientConstraintLayout

class StemEditDialogContainer : GradientConstraintLayout {

    var beginHeight = 0
    /**
     * Each set requests layout, so the new value applies on the next measure.
     */
    var progress = 0f
        set(value) {
            field = value
            requestLayout()
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    /**
     * Height is beginHeight + (natural − beginHeight) × progress, e.g. 200 + (600 − 200) × 0.5 =
     * 400. Progress outside 0..1 extrapolates, and a negative result is clamped to 0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val tempHeight = measuredHeight.toFloat()
        val height = beginHeight + (tempHeight - beginHeight) * progress
        setMeasuredDimension(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(height.toInt().coerceAtLeast(0), View.MeasureSpec.EXACTLY)
        )
    }
}
