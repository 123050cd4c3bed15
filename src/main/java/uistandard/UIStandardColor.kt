package uistandard

import androidx.compose.ui.graphics.Color

/** The standard palette's plain colours for Compose. */
object UIStandardColor {
    val black = Color.Black
    val white = Color.White
}
