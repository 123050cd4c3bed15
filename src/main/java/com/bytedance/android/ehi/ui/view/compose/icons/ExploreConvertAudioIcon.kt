/*
 * Builds one stroked vector image on first access, keeps it in a singleton object, and renders it
 * in an IDE preview. The image is three open paths in one blue colour. Two are short, thick
 * polylines that mirror each other across x ≈ 10.9, since 16.604 + 5.203 = 21.807. The third is a
 * thinner arch that spans both of them over the top of the viewport.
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

/**
 * Private, so every icon file in this package can declare its own Preview with the same name; the
 * null content description keeps the image out of accessibility output.
 */
@Preview
@Composable
private fun Preview() {
    Box(
        modifier = Modifier
            .padding(12.dp)
    ) {
        Image(
            imageVector = ExploreConvertAudioIcon.audioIcon,
            contentDescription = null,
        )
    }
}

/** Built on first use, then reused. */
object ExploreConvertAudioIcon {
    /**
     * Kotlin's default lazy mode is synchronized, so the builder runs only once even if several
     * threads read the property at the same moment.
     */
    val audioIcon: ImageVector by lazy {
        // Viewport and default size are both 22, so one path unit equals one dp.
        ImageVector.Builder(
            name = "ExploreConvertAudioIcon",
            defaultWidth = 22.0.dp,
            defaultHeight = 22.0.dp,
            viewportWidth = 22.0f,
            viewportHeight = 22.0f,
        ).apply {
            // The alpha-zero fill leaves only the stroke visible, and the 3.9-wide round-capped
            // stroke turns this three-point line into a thick rounded bar.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2E5CE5)), strokeLineWidth = 3.90067f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Miter) {
                moveTo(16.604f, 13.08f)
                lineTo(16.148f, 14.89f)
                lineTo(15.538f, 16.645f)
            }
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2E5CE5)), strokeLineWidth = 3.90067f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Miter) {
                moveTo(5.203f, 13.08f)
                lineTo(5.66f, 14.89f)
                lineTo(6.269f, 16.645f)
            }
            // Arch from (16.518, 16.979) up to (10.909, 3.129) and back down to (5.311, 16.979);
            // its 1.82 stroke is under half as wide as the two bars.
            path(fill = SolidColor(Color(0x00000000)), stroke = SolidColor(Color(0xFF2E5CE5)), strokeLineWidth = 1.82028f, strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Miter) {
                moveTo(16.518f, 16.979f)
                curveTo(17.393f, 14.969f, 17.912f, 12.625f, 17.912f, 10.437f)
                curveTo(17.912f, 6.401f, 15.488f, 3.129f, 10.909f, 3.129f)
                curveTo(6.33f, 3.129f, 3.906f, 6.401f, 3.906f, 10.437f)
                curveTo(3.906f, 12.611f, 4.429f, 14.96f, 5.311f, 16.979f)
            }
        }.build()
    }
}
