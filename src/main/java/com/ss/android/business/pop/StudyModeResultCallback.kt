/*
 * Passes the study mode guide's shown flag to the popup queue's finish callback, together with the
 * task captured at construction.
 */
package com.ss.android.business.pop

import com.fenrozo.common.popqueue.base.PopItem
import popuptask.PopupTask

class StudyModeResultCallback(
    private val popupFinishCallback: (PopItem, Boolean) -> Unit,
    private val task: PopupTask
) : (Boolean) -> Unit {

    override fun invoke(shown: Boolean) {
        popupFinishCallback(task, shown)
    }
}
