/*
 * Enlarges a selected rect for highlighting. It first grows the rect to a minimum height around
 * its centre, then pads it outward on every side, and both sizes are multiplied by screen density.
 */
package com.pribelor.business.fullpage.query.view.fullpage.preview

import android.graphics.RectF

internal object PreviewRects {
    const val INITIAL_VALUE: Int = 0

    fun expandRect(density: Float, selectedRect: RectF): RectF {
        val extended = extendToHeight(20f * density, selectedRect)
        val paddingPx = 3f * density
        return RectF(
            extended.left - paddingPx,
            extended.top - paddingPx,
            extended.right + paddingPx,
            extended.bottom + paddingPx,
        )
    }

    /**
     * The vertical centre stays fixed. For example, a height of 10 with a minHeight of 40 gives a
     * diff of 15, so the top moves up 15 and the bottom moves down 15. The result is always a new
     * RectF.
     */
    fun extendToHeight(minHeight: Float, rect: RectF): RectF {
        if (rect.height() >= minHeight) return RectF(rect)
        val diff = (minHeight - rect.height()) / 2f
        return RectF(rect.left, rect.top - diff, rect.right, rect.bottom + diff)
    }
}
