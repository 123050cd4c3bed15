package theme

import androidx.compose.ui.graphics.Color

/** Design tokens by their token names: n_c_ti_quaternary is the fourth (faintest) text and icon grey. */
object UserColor {
    val n_c_ti_quaternary = Color(0xFFBDBDC4)
}
