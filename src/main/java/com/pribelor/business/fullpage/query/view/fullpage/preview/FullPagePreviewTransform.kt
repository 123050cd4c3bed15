/*
 * Describes where a scaled image sits: its drawn rect, its scale factor and its top-left offset.
 */
package com.pribelor.business.fullpage.query.view.fullpage.preview

import android.graphics.RectF

internal data class FullPagePreviewTransform(
    val imageRect: RectF,
    val scale: Float,
    val drawLeft: Float,
    val drawTop: Float,
)
