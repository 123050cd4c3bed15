/*
 * Carries the rects, scale and translation that map source coordinates into view space.
 */
package com.pribelor.business.fullpage.query.view.fullpage

import android.graphics.RectF

internal data class HeaderTransformInfo(
    val contentRect: RectF,
    val imageDrawRect: RectF,
    val scale: Float,
    val translateX: Float,
    val translateY: Float
)
