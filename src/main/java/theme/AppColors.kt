package theme

import androidx.compose.ui.graphics.Color

/** The study converter panels' colours: upload prompts, file rows and their icons. */
object AppColors {
    val uploadBackground = Color(0xFFF5F5F7)
    val uploadPromptTint = Color(0xFF1B1B1F)
    val fileBackground = Color(0xFFF5F5F7)
    val fileNameText = Color(0xFF1B1B1F)
    val iconTint = Color(0xFF1B1B1F)
    val changeFileTint = Color(0xFF1B1B1F)
    val clearIconTint = Color(0xFF9A9AA3)
}
