/*
 * Passes the recent-screenshot popup's shown flag to the queue's finish callback, along with the
 * task captured at construction.
 */
package com.ss.android.business.pop

import com.fenrozo.common.popqueue.base.PopItem
import popuptask.PopupTask

class RecentScreenshotShownCallback(
    private val popupFinishCallback: (PopItem, Boolean) -> Unit,
    private val task: PopupTask
) : (Boolean) -> Unit {

    override fun invoke(shown: Boolean) {
        popupFinishCallback(task, shown)
    }
}
