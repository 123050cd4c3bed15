/*
 * Lazily builds a 22 wide by 19 tall vector image as a top-level property, and an IDE preview
 * draws it. The image is a green rounded rectangle with a peaked shape and a small circle cut out
 * of it. A green badge ringed in white sits over the rectangle's top right corner. Both paths
 * share one green, and the badge's stroke width, 1.28572, matches the article icon's.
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
            imageVector = scanPhotoIcon,
            contentDescription = null,
        )
    }
}

/** Built on first use, then reused. */
val scanPhotoIcon: ImageVector by lazy {
    // Viewport matches the default size, 22 by 19, so one unit is one dp and the image is wider
    // than it is tall.
    ImageVector.Builder(
        name = "StudyConvertScanPhotoIcon",
        defaultWidth = 22.0.dp,
        defaultHeight = 19.0.dp,
        viewportWidth = 22.0f,
        viewportHeight = 19.0f,
    ).apply {
        // Fill-only path of three subpaths, whose outer rectangle spans x 0 to 16.565 and y 1.956
        // to 18.874. The rectangle is traced top, right, bottom, left. The peak and circle that
        // follow go the other way round, top, left, bottom, right, so under either fill rule they
        // become holes.
        path(fill = SolidColor(Color(0xFF22A481)), strokeLineWidth = 0.0f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter) {
            moveTo(8.28312f, 1.95567f)
            curveTo(11.1908f, 1.95567f, 12.6447f, 1.95576f, 13.7481f, 2.51788f)
            curveTo(14.7187f, 3.01243f, 15.5084f, 3.80121f, 16.003f, 4.77179f)
            curveTo(16.5653f, 5.87531f, 16.5652f, 7.32038f, 16.5652f, 10.2096f)
            verticalLineTo(10.6196f)
            curveTo(16.5652f, 13.5088f, 16.5653f, 14.9539f, 16.003f, 16.0574f)
            curveTo(15.5084f, 17.028f, 14.7187f, 17.8168f, 13.7481f, 18.3113f)
            curveTo(12.6447f, 18.8735f, 11.1909f, 18.8736f, 8.28312f, 18.8736f)
            curveTo(5.37494f, 18.8736f, 3.92065f, 18.8736f, 2.81713f, 18.3113f)
            curveTo(1.84647f, 17.8168f, 1.05681f, 17.0281f, 0.562217f, 16.0574f)
            // The control x of −5.73947e-05 lies just left of zero. A cubic curve stays inside the
            // hull of its points, so this edge can bulge at most that far past x = 0, far below a
            // pixel.
            curveTo(-5.73947e-05f, 14.9539f, 0.0f, 13.5088f, 0.0f, 10.6196f)
            verticalLineTo(10.2096f)
            curveTo(0.0f, 7.32038f, -5.73947e-05f, 5.87531f, 0.562217f, 4.77179f)
            curveTo(1.05681f, 3.80116f, 1.84648f, 3.01245f, 2.81713f, 2.51788f)
            curveTo(3.92065f, 1.95562f, 5.37497f, 1.95567f, 8.28312f, 1.95567f)
            close()
            // Peak cut-out: it starts near (11.34, 8.36) at its top and runs down the left slope
            // to a flat base at y ≈ 14.645, from x ≈ 5.03 to 11.98, then back up the right slope.
            moveTo(11.3431f, 8.36071f)
            curveTo(11.0689f, 8.19415f, 10.7338f, 8.15933f, 10.4312f, 8.26599f)
            curveTo(10.0837f, 8.38871f, 9.78822f, 8.85236f, 9.19698f, 9.77834f)
            lineTo(8.74962f, 10.4786f)
            curveTo(8.61499f, 10.6894f, 8.54713f, 10.7949f, 8.47758f, 10.8685f)
            curveTo(8.13293f, 11.2333f, 7.58126f, 11.3096f, 7.15063f, 11.0519f)
            curveTo(7.06382f, 10.9999f, 6.97035f, 10.9168f, 6.78388f, 10.7506f)
            curveTo(6.59533f, 10.5826f, 6.5006f, 10.4986f, 6.4131f, 10.4463f)
            curveTo(5.9792f, 10.1874f, 5.42351f, 10.2671f, 5.0801f, 10.6378f)
            curveTo(5.01085f, 10.7125f, 4.94361f, 10.8194f, 4.81008f, 11.0338f)
            lineTo(3.86499f, 12.5511f)
            curveTo(3.43908f, 13.2347f, 3.22542f, 13.577f, 3.24836f, 13.8589f)
            curveTo(3.26843f, 14.1046f, 3.39397f, 14.3297f, 3.59194f, 14.4766f)
            curveTo(3.81909f, 14.6451f, 4.22163f, 14.6448f, 5.0267f, 14.6448f)
            horizontalLineTo(11.9788f)
            curveTo(12.6443f, 14.6448f, 12.9774f, 14.6456f, 13.1909f, 14.5058f)
            curveTo(13.3777f, 14.3835f, 13.5093f, 14.1927f, 13.5577f, 13.9748f)
            curveTo(13.613f, 13.7256f, 13.4947f, 13.4144f, 13.2594f, 12.7919f)
            lineTo(12.2408f, 10.0947f)
            curveTo(11.8523f, 9.06648f, 11.6581f, 8.55209f, 11.3431f, 8.36071f)
            close()
            // Circle cut-out centred near (5.89, 7.03). It runs from 4.60 to 7.18 across and from
            // 5.71 to 8.35 down, a radius of about 1.29. It stays clear of the peak, whose left
            // slope starts lower and further right.
            moveTo(5.89018f, 5.71486f)
            curveTo(5.17876f, 5.71486f, 4.60175f, 6.3042f, 4.60151f, 7.03073f)
            curveTo(4.60151f, 7.75747f, 5.17862f, 8.3466f, 5.89018f, 8.3466f)
            curveTo(6.60163f, 8.34647f, 7.17783f, 7.75739f, 7.17783f, 7.03073f)
            curveTo(7.1776f, 6.30428f, 6.60148f, 5.71499f, 5.89018f, 5.71486f)
            close()
        }
        // Painted after the rectangle, so the badge covers its top right corner and the white
        // 1.28572 stroke rings the badge. The badge's points reach about x 13.33 to 21.37 and y
        // 0.626 to 8.81. That overlaps the rectangle, whose right edge is at 16.565 and top at
        // 1.956.
        path(fill = SolidColor(Color(0xFF22A481)), stroke = SolidColor(Color(0xFFFFFFFF)), strokeLineWidth = 1.28572f, strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter) {
            moveTo(17.862f, 0.675985f)
            curveTo(18.2813f, 0.625368f, 18.708f, 0.772224f, 19.0154f, 1.08074f)
            curveTo(19.276f, 1.34241f, 19.3575f, 1.70877f, 19.403f, 1.97396f)
            curveTo(19.454f, 2.2713f, 19.4892f, 2.66436f, 19.5309f, 3.13161f)
            // Points only a few thousandths apart, as in this run, shape small bends and leave the
            // badge's overall size unchanged.
            curveTo(19.5408f, 3.24233f, 19.546f, 3.30273f, 19.5522f, 3.34771f)
            curveTo(19.5575f, 3.38618f, 19.5603f, 3.38918f, 19.5573f, 3.38049f)
            curveTo(19.5631f, 3.39713f, 19.5717f, 3.41274f, 19.5829f, 3.42632f)
            curveTo(19.5771f, 3.41938f, 19.5784f, 3.42367f, 19.6085f, 3.44809f)
            curveTo(19.6438f, 3.47672f, 19.6933f, 3.51223f, 19.783f, 3.57823f)
            lineTo(19.8355f, 3.61688f)
            curveTo(20.2069f, 3.89017f, 20.5217f, 4.12138f, 20.7477f, 4.31944f)
            curveTo(20.9268f, 4.4765f, 21.1543f, 4.69742f, 21.2644f, 4.9945f)
            lineTo(21.3041f, 5.12686f)
            lineTo(21.3313f, 5.29548f)
            curveTo(21.373f, 5.68914f, 21.2483f, 6.08323f, 20.982f, 6.37567f)
            curveTo(20.7338f, 6.6481f, 20.3755f, 6.73576f, 20.1119f, 6.78487f)
            curveTo(19.8209f, 6.83905f, 19.437f, 6.87568f, 18.9838f, 6.91941f)
            lineTo(18.9197f, 6.92564f)
            curveTo(18.8102f, 6.93621f, 18.7501f, 6.94221f, 18.7057f, 6.94867f)
            curveTo(18.6681f, 6.95414f, 18.6649f, 6.95714f, 18.6731f, 6.95422f)
            curveTo(18.6569f, 6.96017f, 18.6419f, 6.96916f, 18.6288f, 6.98059f)
            curveTo(18.6358f, 6.97449f, 18.6319f, 6.97553f, 18.6087f, 7.00634f)
            curveTo(18.5817f, 7.04211f, 18.5482f, 7.09168f, 18.4863f, 7.18245f)
            curveTo(18.2252f, 7.56551f, 18.0056f, 7.88749f, 17.8183f, 8.11851f)
            curveTo(17.6513f, 8.32454f, 17.4044f, 8.59948f, 17.0528f, 8.6907f)
            curveTo(16.5792f, 8.81345f, 16.0722f, 8.67233f, 15.7211f, 8.31995f)
            curveTo(15.4605f, 8.05828f, 15.379f, 7.69192f, 15.3335f, 7.42673f)
            curveTo(15.2825f, 7.12937f, 15.2473f, 6.73644f, 15.2055f, 6.26908f)
            curveTo(15.1956f, 6.15832f, 15.1904f, 6.09798f, 15.1843f, 6.05298f)
            curveTo(15.1789f, 6.0142f, 15.1761f, 6.01131f, 15.1792f, 6.0202f)
            curveTo(15.1734f, 6.00353f, 15.1648f, 5.98797f, 15.1536f, 5.97437f)
            curveTo(15.1593f, 5.98119f, 15.1579f, 5.97692f, 15.128f, 5.9526f)
            curveTo(15.0926f, 5.92396f, 15.0434f, 5.88752f, 14.9537f, 5.82148f)
            lineTo(14.9013f, 5.78283f)
            curveTo(14.5298f, 5.50951f, 14.215f, 5.27835f, 13.989f, 5.08027f)
            curveTo(13.7843f, 4.90076f, 13.5162f, 4.63871f, 13.4324f, 4.27383f)
            curveTo(13.3296f, 3.82626f, 13.4501f, 3.35925f, 13.7544f, 3.02502f)
            curveTo(14.0026f, 2.75245f, 14.3611f, 2.66396f, 14.6249f, 2.61484f)
            curveTo(14.9158f, 2.56069f, 15.2998f, 2.52403f, 15.7529f, 2.4803f)
            lineTo(15.817f, 2.47408f)
            curveTo(15.9264f, 2.46352f, 15.9864f, 2.45847f, 16.0307f, 2.45202f)
            curveTo(16.0686f, 2.44651f, 16.0718f, 2.44345f, 16.0634f, 2.44647f)
            curveTo(16.0796f, 2.44054f, 16.0946f, 2.43151f, 16.1076f, 2.4201f)
            curveTo(16.1009f, 2.42605f, 16.1047f, 2.42487f, 16.1278f, 2.39434f)
            curveTo(16.1548f, 2.3586f, 16.1883f, 2.30898f, 16.2502f, 2.21824f)
            curveTo(16.5112f, 1.83529f, 16.7309f, 1.51318f, 16.9181f, 1.28218f)
            curveTo(17.0851f, 1.07615f, 17.332f, 0.801211f, 17.6836f, 0.709989f)
            lineTo(17.862f, 0.675985f)
            close()
        }
    }.build()
}
