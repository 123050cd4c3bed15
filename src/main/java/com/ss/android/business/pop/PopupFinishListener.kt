/*
 * Forwards a Boolean success flag to the popup finish callback, together with the task it holds.
 */
package com.ss.android.business.pop

import com.fenrozo.common.popqueue.base.PopItem
import popuptask.PopupTask

internal class PopupFinishListener(
    val popupFinishCallback: (PopItem, Boolean) -> Unit,
    val task: PopupTask
) : Function1<Boolean, Unit> {

    override fun invoke(isSuccess: Boolean) {
        popupFinishCallback(task, isSuccess)
    }
}
