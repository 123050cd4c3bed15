package effects

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A low shadow in the given colour, for cards that sit on a page of the same tone. */
fun Modifier.softShadow(color: Color): Modifier =
    shadow(elevation = 4.dp, ambientColor = color, spotColor = color)
