package com.ui.common.ext

import android.app.Activity
import android.view.Window
import app.platform.common.business.base.utils.ViewUtils

/** Lays the page out under a transparent status bar; the page pads its title bar itself. */
fun setupWindow(window: Window) {
    ViewUtils.setStatusBarTransparent(window.context as Activity, true)
}
