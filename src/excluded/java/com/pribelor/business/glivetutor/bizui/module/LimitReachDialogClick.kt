package com.pribelor.business.glivetutor.bizui.module

import com.bytedance.android.ehi.ui.view.dialog.GDialog
import logging.AppLogger

// Click handler of the limit-reached dialog: tracks the click and emits a dismiss event.
private class LimitReachDialogClick(private val module: ElsaZoTutorStartUpModule) :
    (GDialog) -> Unit {
    /**
     * Runs on click; invoke cannot suspend, so dismissEvent is emitted from a background
     * coroutine.
     */
    override fun invoke(dialog: GDialog) {
        AppLogger.log("limit reach dialog click")
        module.trackButtonEvent("limited_reached", "go_it")
        module.launchInBackground {
            module.viewModel.dismissEvent.emit(Unit)
        }
    }
}
