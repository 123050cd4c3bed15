/*
 * Computes the scaled bitmap size from the template view's laid-out width and height.
 */
package com.ss.android.business.input.widget

import app.common.base.feature.input.image.ImageTemplate

/**
 * Class: QuestionInputImageGeneratorDoGenerateSize
 * Package: com.ss.android.business.input.widget
 */
class QuestionInputImageGeneratorDoGenerateSize(private val template: ImageTemplate): (Float) -> Pair<Int, Int> {
    /**
     * toInt truncates, so a scale of 1.5 with a 101x0 view gives (151, 0), which the draw step
     * turns into null.
     */
    override fun invoke(scale: Float): Pair<Int, Int> {
        return (scale * template.template.width).toInt() to
                (scale * template.template.height).toInt()
    }
}
