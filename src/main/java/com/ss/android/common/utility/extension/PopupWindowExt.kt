package com.ss.android.common.utility.extension

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow

/**
 * Shows the popup over parent, centred by default, unless the activity is finishing or destroyed.
 * A failure to show (such as a window token that is already gone) is caught, not thrown.
 */
fun PopupWindow.showPopup(activity: Activity, parent: View, gravity: Int = Gravity.CENTER, x: Int = 0, y: Int = 0) {
    if (activity.isFinishing || activity.isDestroyed) return
    safeRun(SafeShowAtLocationAction(this, parent, gravity, x, y))
}
