// Stand-in for androidx.compose.material:material-icons-core (Google Maven only, not served here):
// plain 24-unit glyphs for the two icons the app draws, a cross and a plus, as two strokes each.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

private fun twoStrokes(name: String, x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float, x4: Float, y4: Float) =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).apply {
        path(stroke = SolidColor(Color.Black), strokeLineWidth = 2f, strokeLineCap = StrokeCap.Round) {
            moveTo(x1, y1)
            lineTo(x2, y2)
            moveTo(x3, y3)
            lineTo(x4, y4)
        }
    }.build()

val Icons.Filled.Close: ImageVector by lazy { twoStrokes("Filled.Close", 6f, 6f, 18f, 18f, 18f, 6f, 6f, 18f) }

val Icons.Filled.Add: ImageVector by lazy { twoStrokes("Filled.Add", 12f, 5f, 12f, 19f, 5f, 12f, 19f, 12f) }
