/*
 * Lazily builds a 20 by 20 vector image of two closed outlines in one dark colour, holds it in a
 * singleton, and renders it in an IDE preview. Each outline is a curved band: one reaches into the
 * upper right and the other into the lower left. The two bands are roughly point-symmetric about
 * the viewport centre (10, 10). Both paths are filled and also stroked in the same colour, so the
 * thin stroke only thickens each band slightly.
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
            imageVector = ExploreConvertLinkIcon.linkIcon,
            contentDescription = null,
        )
    }
}

/** Built on first use, then reused. */
object ExploreConvertLinkIcon {
    val linkIcon: ImageVector by lazy {
        // Square 20-unit viewport at 20 dp, so one unit is one dp.
        ImageVector.Builder(
            name = "ExploreConvertLinkIcon",
            defaultWidth = 20.0.dp,
            defaultHeight = 20.0.dp,
            viewportWidth = 20.0f,
            viewportHeight = 20.0f,
        ).apply {
            // A stroke width of 0.3 in the fill colour pushes the edge out by 0.15 units on each
            // side. The lineTo steps of a few thousandths of a unit, such as (17.027, 9.603) to
            // (17.024, 9.605), add no visible length and only link one curve end to the next.
            path(fill = SolidColor(Color(0xFF21252E)), stroke = SolidColor(Color(0xFF21252E)), strokeLineWidth = 0.3f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter) {
                moveTo(10.479f, 3.06f)
                curveTo(12.288f, 1.293f, 15.174f, 1.337f, 16.94f, 3.103f)
                curveTo(18.707f, 4.87f, 18.705f, 7.795f, 17.027f, 9.603f)
                lineTo(17.024f, 9.605f)
                lineTo(14.733f, 11.936f)
                lineTo(14.734f, 11.936f)
                curveTo(13.871f, 12.843f, 12.664f, 13.316f, 11.459f, 13.316f)
                horizontalLineTo(11.115f)
                curveTo(9.777f, 13.23f, 8.572f, 12.539f, 7.756f, 11.466f)
                lineTo(7.753f, 11.463f)
                verticalLineTo(11.462f)
                curveTo(7.502f, 11.111f, 7.547f, 10.64f, 7.913f, 10.378f)
                curveTo(8.264f, 10.127f, 8.734f, 10.172f, 8.996f, 10.537f)
                curveTo(9.509f, 11.247f, 10.34f, 11.685f, 11.215f, 11.767f)
                curveTo(12.091f, 11.806f, 12.967f, 11.488f, 13.602f, 10.852f)
                // Straight run from (13.602, 10.852) to (15.893, 8.521). Its counterpart in the
                // second path runs from (6.439, 9.189) to (4.148, 11.519). Each matching pair of x
                // and y values sums to about 20.04, which is where the near symmetry about (10,
                // 10) shows.
                lineTo(15.893f, 8.521f)
                lineTo(15.997f, 8.407f)
                curveTo(17.043f, 7.209f, 17.007f, 5.344f, 15.852f, 4.189f)
                curveTo(14.661f, 2.998f, 12.754f, 2.998f, 11.563f, 4.149f)
                lineTo(10.231f, 5.481f)
                curveTo(9.923f, 5.79f, 9.453f, 5.79f, 9.145f, 5.481f)
                curveTo(8.836f, 5.173f, 8.836f, 4.703f, 9.145f, 4.395f)
                lineTo(10.477f, 3.061f)
                lineTo(10.479f, 3.06f)
                close()
            }
            // This band spans roughly x 1.3 to 12.5 and y 6.6 to 18.2, mirroring the first band's
            // x 7.5 to 18.7 and y 1.3 to 13.3.
            path(fill = SolidColor(Color(0xFF21252E)), stroke = SolidColor(Color(0xFF21252E)), strokeLineWidth = 0.3f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter) {
                moveTo(8.927f, 6.726f)
                curveTo(10.181f, 6.807f, 11.319f, 7.418f, 12.129f, 8.379f)
                lineTo(12.286f, 8.576f)
                lineTo(12.289f, 8.579f)
                curveTo(12.54f, 8.931f, 12.495f, 9.402f, 12.129f, 9.664f)
                curveTo(11.799f, 9.899f, 11.364f, 9.875f, 11.096f, 9.568f)
                lineTo(11.045f, 9.504f)
                curveTo(10.531f, 8.793f, 9.697f, 8.354f, 8.819f, 8.274f)
                verticalLineTo(8.273f)
                curveTo(7.945f, 8.236f, 7.073f, 8.556f, 6.439f, 9.189f)
                lineTo(4.148f, 11.519f)
                lineTo(4.149f, 11.521f)
                curveTo(2.998f, 12.712f, 2.998f, 14.661f, 4.189f, 15.852f)
                curveTo(5.381f, 17.044f, 7.288f, 17.043f, 8.479f, 15.892f)
                lineTo(9.768f, 14.563f)
                lineTo(9.769f, 14.561f)
                curveTo(10.041f, 14.288f, 10.426f, 14.262f, 10.746f, 14.423f)
                lineTo(10.879f, 14.503f)
                lineTo(10.889f, 14.51f)
                lineTo(10.898f, 14.519f)
                curveTo(11.205f, 14.827f, 11.205f, 15.295f, 10.898f, 15.604f)
                lineTo(10.899f, 15.604f)
                lineTo(9.607f, 16.938f)
                lineTo(9.604f, 16.942f)
                lineTo(9.603f, 16.941f)
                curveTo(8.699f, 17.802f, 7.537f, 18.233f, 6.375f, 18.233f)
                curveTo(5.172f, 18.233f, 4.008f, 17.803f, 3.103f, 16.897f)
                curveTo(1.335f, 15.13f, 1.337f, 12.204f, 3.058f, 10.396f)
                lineTo(3.06f, 10.394f)
                lineTo(5.352f, 8.062f)
                lineTo(5.353f, 8.061f)
                curveTo(6.3f, 7.113f, 7.593f, 6.64f, 8.927f, 6.726f)
                close()
            }
        }.build()
    }
}
