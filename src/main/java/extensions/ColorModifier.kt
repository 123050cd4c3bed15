package extensions

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** Fills the element with the colour, as a cursor bar or a divider is drawn. */
fun Modifier.withColor(color: Color): Modifier = background(color)
