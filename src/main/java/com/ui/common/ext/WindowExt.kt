package com.ui.common.ext

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/** Lays the page out under a transparent status bar; the page pads its title bar itself. */
fun setupWindow(window: Window) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
}
