/*
 * Cuts a pill-shaped hole for a badge that overhangs the tab's end edge, during a cached draw
 * pass. The clip callback then draws content around that outline. Sizes and offsets are in dp and
 * scaled by density.
 */
package com.pribelor.business.lesson.tab.compose

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.LayoutDirection

class LessonSubjectTabsBadgeCutout(
    private val badgeOuterWidth: Float,
    private val badgeOuterHeight: Float,
    private val badgeEndOffset: Float,
    private val badgeTopOffset: Float,
) {
    operator fun invoke(drawWithCache: CacheDrawScope): DrawResult {
        val r = drawWithCache
        val w = badgeOuterWidth * r.density
        val h = badgeOuterHeight * r.density
        // With width 100px, density 2, badge width 20 and end offset 4, w is 40 and left is 68 in
        // LTR, spanning 68 to 108. In RTL, left is -8, spanning -8 to 32, which mirrors the hole
        // to the start edge.
        val left = if (r.layoutDirection == LayoutDirection.Ltr) {
            r.size.width + badgeEndOffset * r.density - w
        } else {
            -(badgeEndOffset * r.density)
        }
        val top = badgeTopOffset * r.density
        val path = Path().apply {
            // A corner radius of half the height makes both ends fully round.
            addRoundRect(RoundRect(left, top, left + w, top + h, CornerRadius(h / 2f)))
        }
        return r.onDrawWithContent(LessonSubjectTabsBadgeClip(path))
    }
}
