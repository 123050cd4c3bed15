/*
 * Measures the template view with no size limits and lays it out at its measured size from the
 * origin, so its width and height are set before the size and draw steps read them.
 */
package com.ss.android.business.input.widget

import app.common.base.feature.input.image.ImageTemplate
import android.view.View

class QuestionInputImageGeneratorDoGenerateMeasure(private val template: ImageTemplate) : () -> Unit {
    override fun invoke() {
        // UNSPECIFIED in both directions lets the view take whatever size its content asks for.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        template.template.measure(widthSpec, heightSpec)
        template.template.layout(0, 0, template.template.measuredWidth, template.template.measuredHeight)
    }
}
