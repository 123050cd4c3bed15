/*
 * Lazily builds a 24 by 25 white vector image, holds it in a singleton, and renders it in an IDE
 * preview. A filled four-pointed star sits near the centre, and a small stroked four-sided outline
 * sits near the top right corner. Both paths are white and use no other colour, so they only show
 * against a non-white backdrop.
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
            imageVector = ExploreConvertCreateBtnIcon.createBtnIcon,
            contentDescription = null,
        )
    }
}

/** Built on first use, then reused. */
object ExploreConvertCreateBtnIcon {
    val createBtnIcon: ImageVector by lazy {
        // Viewport matches the default size, 24 wide and 25 tall, so units map to dp one to one
        // and the image is one unit taller than it is wide.
        ImageVector.Builder(
            name = "ExploreConvertCreateBtnIcon",
            defaultWidth = 24.0.dp,
            defaultHeight = 25.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 25.0f,
        ).apply {
            // Fill-only path: no stroke brush is given and the width is zero. Each tip's curve has
            // control points that mirror the opposite tip's about the centre. For example, x
            // values 4.767 and 18.31 average to about 11.54, and y values 5.895 and 19.438 average
            // to about 12.67, so the star is centred near (11.54, 12.67).
            path(fill = SolidColor(Color(0xFFFFFFFF)), strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter) {
                moveTo(10.498f, 7.104f)
                curveTo(10.581f, 6.838f, 10.623f, 6.704f, 10.652f, 6.642f)
                curveTo(11.007f, 5.895f, 12.07f, 5.895f, 12.424f, 6.642f)
                curveTo(12.454f, 6.704f, 12.496f, 6.838f, 12.579f, 7.104f)
                curveTo(12.683f, 7.44f, 12.736f, 7.608f, 12.794f, 7.764f)
                curveTo(13.421f, 9.452f, 14.752f, 10.784f, 16.441f, 11.411f)
                curveTo(16.597f, 11.469f, 16.764f, 11.521f, 17.1f, 11.626f)
                curveTo(17.367f, 11.709f, 17.5f, 11.75f, 17.563f, 11.78f)
                curveTo(18.31f, 12.135f, 18.31f, 13.198f, 17.563f, 13.552f)
                curveTo(17.5f, 13.582f, 17.367f, 13.624f, 17.1f, 13.707f)
                curveTo(16.764f, 13.811f, 16.597f, 13.864f, 16.441f, 13.922f)
                curveTo(14.752f, 14.549f, 13.421f, 15.88f, 12.794f, 17.569f)
                curveTo(12.736f, 17.725f, 12.683f, 17.892f, 12.579f, 18.228f)
                curveTo(12.496f, 18.495f, 12.454f, 18.628f, 12.424f, 18.691f)
                curveTo(12.07f, 19.438f, 11.007f, 19.438f, 10.652f, 18.691f)
                curveTo(10.623f, 18.628f, 10.581f, 18.495f, 10.498f, 18.228f)
                curveTo(10.393f, 17.892f, 10.341f, 17.725f, 10.283f, 17.569f)
                curveTo(9.656f, 15.88f, 8.324f, 14.549f, 6.636f, 13.922f)
                curveTo(6.48f, 13.864f, 6.312f, 13.811f, 5.977f, 13.707f)
                curveTo(5.71f, 13.624f, 5.577f, 13.582f, 5.514f, 13.552f)
                curveTo(4.767f, 13.198f, 4.767f, 12.135f, 5.514f, 11.78f)
                curveTo(5.577f, 11.75f, 5.71f, 11.709f, 5.977f, 11.626f)
                curveTo(6.312f, 11.521f, 6.48f, 11.469f, 6.636f, 11.411f)
                curveTo(8.324f, 10.784f, 9.656f, 9.452f, 10.283f, 7.764f)
                curveTo(10.341f, 7.608f, 10.393f, 7.44f, 10.498f, 7.104f)
                close()
            }
            // This path has a transparent fill and a 1.84-wide stroke around a shape only about
            // 1.35 units across. Half the stroke, 0.92, exceeds the 0.67 from its centre (19.983,
            // 5.521) to each tip. The stroke therefore covers the interior, and the outline draws
            // as a solid mark about 0.67 × 2 + 1.84 ≈ 3.2 units wide.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFFFFFFFF)), strokeLineWidth = 1.83662f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter) {
                moveTo(19.983f, 4.849f)
                curveTo(20.176f, 5.103f, 20.402f, 5.329f, 20.656f, 5.521f)
                curveTo(20.402f, 5.714f, 20.176f, 5.94f, 19.983f, 6.194f)
                curveTo(19.791f, 5.94f, 19.565f, 5.714f, 19.31f, 5.521f)
                curveTo(19.565f, 5.329f, 19.791f, 5.103f, 19.983f, 4.849f)
                close()
            }
        }.build()
    }
}
