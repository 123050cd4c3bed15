/*
 * Lazily builds an 18 by 18 vector image, holds it in a singleton, and renders it in an IDE
 * preview. The image is two stroked, round-jointed open paths in one dark colour. Each path is a
 * short diagonal joined to a long horizontal line. The second path is the first turned 180 degrees
 * about (9.5, 9.25), so the two sit on opposite sides and point opposite ways.
 */
package com.bytedance.android.ehi.ui.view.compose.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview
@Composable
private fun Preview() {
    Box(
        modifier = Modifier
            .padding(12.dp)
    ) {
        Image(
            imageVector = ExploreConvertChangeIcon.changeIcon,
            contentDescription = null,
        )
    }
}

/** Built on first use, then reused. */
object ExploreConvertChangeIcon {
    val changeIcon: ImageVector by lazy {
        ImageVector.Builder(
            name = "ExploreConvertChangeIcon",
            defaultWidth = 18.0.dp,
            defaultHeight = 18.0.dp,
            viewportWidth = 18.0f,
            viewportHeight = 18.0f,
        ).apply {
            // Runs a diagonal from (7.714, 2.607) down to the left end at (3, 6.893), then
            // straight across to x = 16; the transparent fill means only the 1.6-wide stroke
            // draws.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF21252E)), strokeLineWidth = 1.6f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round) {
                moveTo(7.714f, 2.607f)
                lineTo(3.0f, 6.893f)
                horizontalLineTo(16.0f)
            }
            // Point mirror of the first path: 7.714 + 11.286 = 19 and 2.607 + 15.893 = 18.5, which
            // puts the centre of rotation at (9.5, 9.25).
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF21252E)), strokeLineWidth = 1.6f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round) {
                moveTo(11.286f, 15.893f)
                lineTo(16.0f, 11.607f)
                horizontalLineTo(3.0f)
            }
        }.build()
    }
}
