package com.ss.android.common.utility.keyboard

/** Whether a screen's soft keyboard is showing, as the screen that watches it last said. */
object KeyboardStatus {
    @JvmField
    var isShowing = false
}
