package com.ss.android.common.utility.extension

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.ss.android.business.main.ActivityPopup
import com.ss.commonbusiness.context.BaseActivity

/**
 * Shows the popup window at the top-start of the parent unless the host activity
 * is destroyed or finishing; exceptions while showing are swallowed.
 *
 * @param activity The host activity
 * @param parent The parent view for popup positioning
 */
fun ActivityPopup.safeShowAtLocation(
    activity: BaseActivity,
    parent: View
) {
    // The early return avoids showing a window for an activity that is going away. Any other
    // failure is caught below.
    if (activity.isDestroyed || activity.isFinishing) return
    // No exception handler is passed, so a failed show is dropped without any log.
    tryCatchWithHandler({
        showAtLocation(parent, Gravity.TOP or Gravity.START, 0, 0)
    })
}

/**
 * Shows the popup over parent, centred by default, unless the activity is finishing or destroyed.
 * A failure to show (such as a window token that is already gone) is caught, not thrown.
 */
fun PopupWindow.showPopup(activity: Activity, parent: View, gravity: Int = Gravity.CENTER, x: Int = 0, y: Int = 0) {
    if (activity.isFinishing || activity.isDestroyed) return
    safeRun(SafeShowAtLocationAction(this, parent, gravity, x, y))
}
