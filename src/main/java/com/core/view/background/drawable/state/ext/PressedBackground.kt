package com.core.view.background.drawable.state.ext

import com.bytedance.android.ehi.ui.view.button.GButtonBase

/** The button's background in [normalColor], and in [pressedColor] while it is pressed; its corners stay. */
fun GButtonBase.setPressedBackground(normalColor: Int, pressedColor: Int) =
    applyStyle(colorNormal = normalColor, colorPressed = pressedColor)
