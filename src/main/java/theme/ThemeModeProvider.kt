package theme

import com.bytedance.android.ehi.ui.view.constant.UIThemeMode

/**
 * A screen (activity, fragment, dialog) that tells the design-system views inside it which
 * colour mode to draw in.
 */
interface ThemeModeProvider {
    val themeMode: UIThemeMode
}
