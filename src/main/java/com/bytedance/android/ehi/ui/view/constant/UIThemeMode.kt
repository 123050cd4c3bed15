package com.bytedance.android.ehi.ui.view.constant

/**
 * The colour mode a screen draws its design-system views in.
 */
enum class UIThemeMode {
    LIGHT,
    DARK,
}
