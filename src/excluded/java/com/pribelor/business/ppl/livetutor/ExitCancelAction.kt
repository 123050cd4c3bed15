/*
 * Handles the exit dialog's cancel button by reporting a cancel event for the room and closing the
 * dialog.
 */
package com.pribelor.business.ppl.livetutor

import com.bytedance.android.ehi.ui.view.dialog.GDialog

class ExitCancelAction(
    private val fragment: LiveTutorFragment
) : Function1<GDialog, Unit> {

    override fun invoke(it: GDialog) {
        fragment.tracker.report(fragment.viewModel.roomId(), fragment.pageData, "cancel")
        it.dismissDialog()
    }
}
