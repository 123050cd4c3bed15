/*
 * Lazily builds a 20 by 20 vector image as a top-level property, and an IDE preview draws it. The
 * image is a purple rounded card with two bar-shaped cut-outs, plus a small purple badge ringed in
 * white over the card's top right corner. Unlike the Explore icons, the property sits directly in
 * the package rather than in an object, so callers read articleIcon by name.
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
 * Same wrapper as the other previews: 12 dp of padding around the image and no content
 * description.
 */
@Preview
@Composable
private fun Preview() {
    Box(
        modifier = Modifier
            .padding(12.dp)
    ) {
        Image(
            imageVector = articleIcon,
            contentDescription = null,
        )
    }
}

/** Built on first use, then reused. */
val articleIcon: ImageVector by lazy {
    // Runs once, inside the lazy block, which is synchronized by default; the viewport and default
    // size are both 20, so one unit is one dp.
    ImageVector.Builder(
        name = "StudyConvertArticleIcon",
        defaultWidth = 20.0.dp,
        defaultHeight = 20.0.dp,
        viewportWidth = 20.0f,
        viewportHeight = 20.0f,
    ).apply {
        // The first subpath is the card, spanning x 0.817 to 16.903 and y 2.027 to 20.0, so it
        // sits flush with the bottom edge. The next two subpaths are a long bar at y 12.436 to
        // 14.524 and a short one at y 7.67 to 9.759. They are traced the opposite way round from
        // the card, so under either fill rule they come out as holes that show what lies behind.
        path(fill = SolidColor(Color(0xFF8859D6)), strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter) {
            moveTo(8.86f, 2.027f)
            curveTo(12.389f, 2.027f, 14.154f, 2.028f, 15.341f, 3.004f)
            curveTo(15.555f, 3.18f, 15.751f, 3.376f, 15.927f, 3.59f)
            curveTo(16.903f, 4.776f, 16.903f, 6.541f, 16.903f, 10.07f)
            verticalLineTo(11.957f)
            curveTo(16.903f, 15.486f, 16.903f, 17.251f, 15.927f, 18.438f)
            curveTo(15.751f, 18.651f, 15.555f, 18.847f, 15.341f, 19.023f)
            curveTo(14.154f, 20.0f, 12.389f, 20.0f, 8.86f, 20.0f)
            curveTo(5.331f, 20.0f, 3.566f, 20.0f, 2.38f, 19.023f)
            curveTo(2.166f, 18.847f, 1.97f, 18.651f, 1.794f, 18.438f)
            curveTo(0.818f, 17.251f, 0.817f, 15.486f, 0.817f, 11.957f)
            verticalLineTo(10.07f)
            curveTo(0.817f, 6.541f, 0.818f, 4.776f, 1.794f, 3.59f)
            curveTo(1.97f, 3.376f, 2.166f, 3.18f, 2.38f, 3.004f)
            curveTo(3.566f, 2.028f, 5.331f, 2.027f, 8.86f, 2.027f)
            close()
            // The lower bar runs from x 4.623 to 13.098. It is traced left side first, then along
            // the bottom, up the right side and back along the top.
            moveTo(5.628f, 12.436f)
            curveTo(5.073f, 12.436f, 4.623f, 12.904f, 4.623f, 13.481f)
            curveTo(4.623f, 14.057f, 5.073f, 14.524f, 5.628f, 14.524f)
            horizontalLineTo(12.093f)
            curveTo(12.648f, 14.524f, 13.097f, 14.057f, 13.098f, 13.481f)
            curveTo(13.098f, 12.904f, 12.648f, 12.436f, 12.093f, 12.436f)
            horizontalLineTo(5.628f)
            close()
            // The upper bar shares the left edge at x 4.623 but stops at 9.073, so it is 4.45
            // long, about half the lower bar's 8.475.
            moveTo(5.628f, 7.67f)
            curveTo(5.073f, 7.67f, 4.623f, 8.138f, 4.623f, 8.715f)
            curveTo(4.623f, 9.291f, 5.073f, 9.759f, 5.628f, 9.759f)
            horizontalLineTo(8.068f)
            curveTo(8.623f, 9.759f, 9.073f, 9.292f, 9.073f, 8.715f)
            curveTo(9.073f, 8.138f, 8.624f, 7.67f, 8.068f, 7.67f)
            horizontalLineTo(5.628f)
            close()
        }
        // Painted after the card, so where the badge overlaps the card's top right corner it
        // covers it, and the 1.28572-wide white stroke draws a ring that separates the two. The
        // badge's points span about x 11.31 to 19.11 and y 0.855 to 8.79. Half the stroke, 0.643,
        // leaves the ring's outer edge at about y 0.21 and x 19.75, inside the viewport.
        path(fill = SolidColor(Color(0xFF8859D6)), stroke = SolidColor(Color(0xFFFFFFFF)), strokeLineWidth = 1.28572f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter) {
            moveTo(15.707f, 0.904f)
            curveTo(16.114f, 0.855f, 16.527f, 0.997f, 16.825f, 1.297f)
            curveTo(17.077f, 1.55f, 17.156f, 1.905f, 17.201f, 2.162f)
            curveTo(17.25f, 2.45f, 17.284f, 2.831f, 17.325f, 3.284f)
            // Points only a few thousandths apart, as in this run, shape small bends near the
            // badge's edge without changing its overall size.
            curveTo(17.334f, 3.392f, 17.339f, 3.45f, 17.345f, 3.494f)
            curveTo(17.35f, 3.531f, 17.353f, 3.534f, 17.35f, 3.526f)
            curveTo(17.356f, 3.542f, 17.364f, 3.557f, 17.375f, 3.57f)
            curveTo(17.369f, 3.563f, 17.371f, 3.567f, 17.4f, 3.591f)
            curveTo(17.434f, 3.619f, 17.482f, 3.653f, 17.569f, 3.717f)
            lineTo(17.62f, 3.755f)
            curveTo(17.98f, 4.02f, 18.285f, 4.244f, 18.504f, 4.436f)
            curveTo(18.678f, 4.588f, 18.898f, 4.802f, 19.005f, 5.09f)
            lineTo(19.043f, 5.218f)
            lineTo(19.07f, 5.382f)
            curveTo(19.11f, 5.763f, 18.989f, 6.145f, 18.731f, 6.429f)
            curveTo(18.491f, 6.693f, 18.143f, 6.778f, 17.888f, 6.825f)
            curveTo(17.606f, 6.878f, 17.234f, 6.913f, 16.794f, 6.956f)
            lineTo(16.732f, 6.962f)
            curveTo(16.626f, 6.972f, 16.568f, 6.978f, 16.525f, 6.984f)
            curveTo(16.488f, 6.989f, 16.485f, 6.992f, 16.493f, 6.989f)
            curveTo(16.478f, 6.995f, 16.463f, 7.004f, 16.45f, 7.015f)
            curveTo(16.457f, 7.009f, 16.453f, 7.01f, 16.431f, 7.04f)
            curveTo(16.405f, 7.075f, 16.372f, 7.123f, 16.312f, 7.211f)
            curveTo(16.059f, 7.582f, 15.846f, 7.894f, 15.665f, 8.118f)
            curveTo(15.503f, 8.317f, 15.264f, 8.584f, 14.923f, 8.672f)
            curveTo(14.464f, 8.791f, 13.972f, 8.655f, 13.632f, 8.313f)
            curveTo(13.379f, 8.059f, 13.3f, 7.704f, 13.256f, 7.447f)
            curveTo(13.207f, 7.159f, 13.173f, 6.778f, 13.132f, 6.325f)
            curveTo(13.123f, 6.218f, 13.118f, 6.159f, 13.112f, 6.116f)
            curveTo(13.106f, 6.078f, 13.104f, 6.075f, 13.107f, 6.084f)
            curveTo(13.101f, 6.068f, 13.093f, 6.053f, 13.082f, 6.04f)
            curveTo(13.087f, 6.046f, 13.086f, 6.042f, 13.057f, 6.019f)
            curveTo(13.023f, 5.991f, 12.975f, 5.955f, 12.888f, 5.891f)
            lineTo(12.837f, 5.854f)
            curveTo(12.477f, 5.589f, 12.172f, 5.365f, 11.953f, 5.173f)
            curveTo(11.755f, 4.999f, 11.495f, 4.745f, 11.414f, 4.391f)
            curveTo(11.314f, 3.958f, 11.431f, 3.505f, 11.726f, 3.181f)
            curveTo(11.966f, 2.917f, 12.314f, 2.831f, 12.569f, 2.783f)
            curveTo(12.851f, 2.731f, 13.224f, 2.695f, 13.663f, 2.653f)
            lineTo(13.725f, 2.647f)
            curveTo(13.831f, 2.637f, 13.889f, 2.632f, 13.932f, 2.626f)
            curveTo(13.969f, 2.62f, 13.972f, 2.617f, 13.964f, 2.62f)
            curveTo(13.979f, 2.614f, 13.994f, 2.606f, 14.007f, 2.595f)
            curveTo(14.0f, 2.6f, 14.004f, 2.599f, 14.026f, 2.57f)
            curveTo(14.052f, 2.535f, 14.085f, 2.487f, 14.145f, 2.399f)
            curveTo(14.398f, 2.028f, 14.611f, 1.716f, 14.792f, 1.492f)
            curveTo(14.954f, 1.292f, 15.193f, 1.026f, 15.534f, 0.937f)
            lineTo(15.707f, 0.904f)
            close()
        }
    }.build()
}
