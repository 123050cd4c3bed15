/*
 * Reports the given popup task to the finish callback as accepted, always passing true.
 */
package com.ss.android.business.pop

import com.fenrozo.common.popqueue.base.PopItem
import popuptask.PopupTask

internal fun finishPopupAccepted(
    popupFinishCallback: (PopItem, Boolean) -> Unit,
    task: PopupTask
) {
    popupFinishCallback(task, true)
}
