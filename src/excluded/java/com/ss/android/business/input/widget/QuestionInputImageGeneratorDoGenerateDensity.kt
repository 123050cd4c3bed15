/*
 * Gives the scale factor that maps the template view's screen density to 480 dpi.
 */
package com.ss.android.business.input.widget

import app.common.base.feature.input.image.ImageTemplate

/**
 * Class: QuestionInputImageGeneratorDoGenerateDensity
 * Package: com.ss.android.business.input.widget
 */
class QuestionInputImageGeneratorDoGenerateDensity(private val template: ImageTemplate) : () -> Float {
    /**
     * A 320 dpi screen yields 1.5, and a 480 dpi screen yields 1.0.
     */
    override fun invoke(): Float {
        return 480f / template.template.context.resources.displayMetrics.densityDpi
    }
}
