/*
 * Hands the given popup task to the finish callback with true, marking it accepted.
 */
package com.ss.android.business.pop

import com.fenrozo.common.popqueue.base.PopItem
import popuptask.PopupTask

internal fun finishPopupAccepted2(
    popupFinishCallback: (PopItem, Boolean) -> Unit,
    task: PopupTask
) {
    popupFinishCallback(task, true)
}
