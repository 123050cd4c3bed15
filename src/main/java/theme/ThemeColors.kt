package theme

import androidx.compose.ui.graphics.Color

/** The light theme's Compose colours of the converter sheets and buttons. */
object ThemeColors {
    val pageBackground = Color(0xFFF5F5F7)
    val surface = Color.White
    val shadow = Color(0x14000000)
    val arrowTint = Color(0xFF9A9AA3)
    val textPrimary = Color(0xFF1B1B1F)
    val placeholder = Color(0xFF9A9AA3)
    val inputBackground = Color(0xFFF5F5F7)
    val inputTint = Color(0xFFFF2348)
    val buttonBackground = Color.White
    val activeBackground = Color(0xFFFF2348)
    val pressedBackground = Color(0xFFD91D3D)
}
