/*
 * Adapts a Boolean result callback to the popup finish callback, reporting the stored task with
 * that success flag.
 */
package com.ss.android.business.pop

import com.fenrozo.common.popqueue.base.PopItem
import popuptask.PopupTask

internal class LoginGuideFinishListener(
    val popupFinishCallback: (PopItem, Boolean) -> Unit,
    val task: PopupTask
) : Function1<Boolean, Unit> {

    override fun invoke(isSuccess: Boolean) {
        popupFinishCallback(task, isSuccess)
    }
}
