/*
 * Wraps a prebuilt badge path as a draw-with-content callback so the drawn content gets a hole
 * where the badge sits.
 */
package com.pribelor.business.lesson.tab.compose

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath

class LessonSubjectTabsBadgeClip(private val path: Path) : (ContentDrawScope) -> Unit {
    // Draws the content everywhere except inside the badge outline.
    override fun invoke(drawScope: ContentDrawScope) = with(drawScope) {
        // Difference keeps only the area outside the path, so the hole stays transparent.
        clipPath(path, ClipOp.Difference) { drawContent() }
    }
}
