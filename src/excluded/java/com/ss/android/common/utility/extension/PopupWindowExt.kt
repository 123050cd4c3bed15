package com.ss.android.common.utility.extension

import android.view.Gravity
import android.view.View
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
