package com.bytedance.android.ehi.ui.view.compose.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** Built on first use, then reused. */
val StudyConvertTopicIcon: ImageVector by lazy {
    ImageVector.Builder(
        name = "StudyConvertTopicIcon",
        defaultWidth = 20.0.dp,
        defaultHeight = 20.0.dp,
        viewportWidth = 20.0f,
        viewportHeight = 20.0f,
    ).apply {
        path(fill = SolidColor(Color(0xFFEF5D2E)), strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter) {
            moveTo(16.789f, 8.305f)
            lineTo(7.45f, 17.602f)
            curveTo(6.94f, 17.991f, 6.336f, 18.256f, 5.68f, 18.373f)
            lineTo(3.008f, 18.848f)
            curveTo(2.631f, 18.915f, 2.271f, 18.555f, 2.338f, 18.179f)
            lineTo(2.813f, 15.507f)
            curveTo(2.93f, 14.851f, 3.194f, 14.246f, 3.584f, 13.736f)
            lineTo(12.877f, 4.399f)
            lineTo(16.789f, 8.305f)
            close()
            moveTo(14.995f, 2.276f)
            curveTo(15.965f, 1.306f, 17.628f, 1.396f, 18.709f, 2.477f)
            curveTo(19.79f, 3.557f, 19.88f, 5.22f, 18.91f, 6.19f)
            lineTo(18.113f, 6.987f)
            lineTo(18.048f, 7.052f)
            lineTo(14.136f, 3.135f)
            lineTo(14.199f, 3.072f)
            lineTo(14.995f, 2.276f)
            close()
        }
        path(fill = SolidColor(Color(0xFFEF5D2E)), strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter) {
            moveTo(3.164f, 4.324f)
            curveTo(3.293f, 3.706f, 3.357f, 3.397f, 3.492f, 3.304f)
            curveTo(3.607f, 3.224f, 3.756f, 3.21f, 3.885f, 3.266f)
            curveTo(4.035f, 3.331f, 4.157f, 3.622f, 4.402f, 4.204f)
            lineTo(4.419f, 4.243f)
            curveTo(4.525f, 4.495f, 4.578f, 4.621f, 4.661f, 4.722f)
            curveTo(4.734f, 4.811f, 4.824f, 4.885f, 4.925f, 4.939f)
            curveTo(5.04f, 5.001f, 5.174f, 5.029f, 5.442f, 5.085f)
            lineTo(5.483f, 5.094f)
            curveTo(6.101f, 5.223f, 6.41f, 5.287f, 6.502f, 5.421f)
            curveTo(6.582f, 5.537f, 6.597f, 5.686f, 6.541f, 5.815f)
            curveTo(6.476f, 5.964f, 6.185f, 6.087f, 5.603f, 6.332f)
            lineTo(5.564f, 6.348f)
            curveTo(5.312f, 6.455f, 5.185f, 6.508f, 5.085f, 6.59f)
            curveTo(4.996f, 6.664f, 4.922f, 6.753f, 4.867f, 6.855f)
            curveTo(4.805f, 6.969f, 4.778f, 7.103f, 4.722f, 7.371f)
            lineTo(4.713f, 7.413f)
            curveTo(4.584f, 8.031f, 4.52f, 8.34f, 4.386f, 8.432f)
            curveTo(4.27f, 8.512f, 4.121f, 8.526f, 3.992f, 8.47f)
            curveTo(3.842f, 8.405f, 3.72f, 8.114f, 3.475f, 7.532f)
            lineTo(3.458f, 7.494f)
            curveTo(3.352f, 7.241f, 3.299f, 7.115f, 3.216f, 7.015f)
            curveTo(3.143f, 6.926f, 3.053f, 6.852f, 2.952f, 6.797f)
            curveTo(2.838f, 6.735f, 2.704f, 6.707f, 2.436f, 6.651f)
            lineTo(2.394f, 6.643f)
            curveTo(1.776f, 6.514f, 1.467f, 6.449f, 1.375f, 6.315f)
            curveTo(1.295f, 6.199f, 1.28f, 6.05f, 1.337f, 5.921f)
            curveTo(1.402f, 5.772f, 1.693f, 5.649f, 2.274f, 5.404f)
            lineTo(2.313f, 5.388f)
            curveTo(2.566f, 5.282f, 2.692f, 5.229f, 2.792f, 5.146f)
            curveTo(2.881f, 5.073f, 2.955f, 4.983f, 3.01f, 4.882f)
            curveTo(3.072f, 4.767f, 3.1f, 4.633f, 3.156f, 4.365f)
            lineTo(3.164f, 4.324f)
            close()
        }
        path(fill = SolidColor(Color(0xFFEF5D2E)), strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter) {
            moveTo(15.557f, 14.136f)
            curveTo(15.793f, 13.388f, 15.91f, 13.014f, 16.088f, 12.916f)
            curveTo(16.241f, 12.832f, 16.427f, 12.832f, 16.579f, 12.918f)
            curveTo(16.756f, 13.017f, 16.871f, 13.391f, 17.102f, 14.141f)
            lineTo(17.118f, 14.191f)
            curveTo(17.218f, 14.516f, 17.268f, 14.679f, 17.358f, 14.813f)
            curveTo(17.437f, 14.932f, 17.539f, 15.035f, 17.658f, 15.115f)
            curveTo(17.792f, 15.205f, 17.954f, 15.257f, 18.278f, 15.359f)
            lineTo(18.328f, 15.375f)
            curveTo(19.076f, 15.61f, 19.45f, 15.728f, 19.548f, 15.905f)
            curveTo(19.633f, 16.059f, 19.632f, 16.244f, 19.546f, 16.397f)
            curveTo(19.448f, 16.574f, 19.073f, 16.689f, 18.323f, 16.92f)
            lineTo(18.273f, 16.935f)
            curveTo(17.948f, 17.036f, 17.785f, 17.086f, 17.651f, 17.176f)
            curveTo(17.532f, 17.255f, 17.43f, 17.357f, 17.349f, 17.475f)
            curveTo(17.259f, 17.609f, 17.208f, 17.771f, 17.105f, 18.096f)
            lineTo(17.09f, 18.146f)
            curveTo(16.854f, 18.894f, 16.736f, 19.268f, 16.559f, 19.366f)
            curveTo(16.406f, 19.45f, 16.22f, 19.45f, 16.067f, 19.364f)
            curveTo(15.891f, 19.265f, 15.775f, 18.891f, 15.544f, 18.141f)
            lineTo(15.529f, 18.091f)
            curveTo(15.429f, 17.766f, 15.378f, 17.603f, 15.289f, 17.469f)
            curveTo(15.209f, 17.35f, 15.107f, 17.247f, 14.989f, 17.167f)
            curveTo(14.855f, 17.076f, 14.693f, 17.025f, 14.368f, 16.923f)
            lineTo(14.318f, 16.907f)
            curveTo(13.57f, 16.671f, 13.196f, 16.554f, 13.099f, 16.376f)
            curveTo(13.014f, 16.223f, 13.014f, 16.037f, 13.1f, 15.885f)
            curveTo(13.199f, 15.708f, 13.574f, 15.593f, 14.323f, 15.362f)
            lineTo(14.373f, 15.346f)
            curveTo(14.698f, 15.246f, 14.861f, 15.196f, 14.995f, 15.106f)
            curveTo(15.115f, 15.027f, 15.217f, 14.925f, 15.297f, 14.807f)
            curveTo(15.388f, 14.673f, 15.439f, 14.51f, 15.541f, 14.186f)
            lineTo(15.557f, 14.136f)
            close()
        }
    }.build()
}
