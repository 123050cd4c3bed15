package com.bytedance.android.ehi.ui.view.compose.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** Built on first use, then reused. */
val StudyConvertYoutubeIcon: ImageVector by lazy {
    ImageVector.Builder(
        name = "StudyConvertYoutubeIcon",
        defaultWidth = 20.0.dp,
        defaultHeight = 20.0.dp,
        viewportWidth = 20.0f,
        viewportHeight = 20.0f,
    ).apply {
        path(fill = SolidColor(Color(0xFFFF0000)), strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter) {
            moveTo(8.333f, 13.332f)
            verticalLineTo(7.499f)
            lineTo(13.334f, 10.425f)
            lineTo(8.333f, 13.332f)
            close()
            moveTo(19.8f, 6.388f)
            curveTo(19.8f, 6.388f, 19.604f, 5.0f, 19.005f, 4.389f)
            curveTo(18.244f, 3.586f, 17.392f, 3.583f, 17.001f, 3.536f)
            curveTo(14.203f, 3.332f, 10.004f, 3.332f, 10.004f, 3.332f)
            horizontalLineTo(9.996f)
            curveTo(9.996f, 3.332f, 5.798f, 3.332f, 2.999f, 3.536f)
            curveTo(2.608f, 3.583f, 1.756f, 3.586f, 0.994f, 4.389f)
            curveTo(0.395f, 5.0f, 0.2f, 6.389f, 0.2f, 6.389f)
            curveTo(0.2f, 6.389f, 0.0f, 8.017f, 0.0f, 9.646f)
            verticalLineTo(11.175f)
            curveTo(0.0f, 12.806f, 0.2f, 14.436f, 0.2f, 14.436f)
            curveTo(0.2f, 14.436f, 0.395f, 15.823f, 0.994f, 16.435f)
            curveTo(1.756f, 17.237f, 2.755f, 17.212f, 3.2f, 17.296f)
            curveTo(4.8f, 17.451f, 10.0f, 17.499f, 10.0f, 17.499f)
            curveTo(10.0f, 17.499f, 14.203f, 17.492f, 17.001f, 17.289f)
            curveTo(17.393f, 17.242f, 18.244f, 17.238f, 19.005f, 16.436f)
            curveTo(19.605f, 15.824f, 19.8f, 14.436f, 19.8f, 14.436f)
            curveTo(19.8f, 14.436f, 20.0f, 12.806f, 20.0f, 11.176f)
            verticalLineTo(9.648f)
            curveTo(20.0f, 8.018f, 19.8f, 6.388f, 19.8f, 6.388f)
            close()
        }
    }.build()
}
