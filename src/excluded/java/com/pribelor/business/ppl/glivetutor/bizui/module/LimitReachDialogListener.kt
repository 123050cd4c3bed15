/*
 * Handles a click on the limit-reached dialog's button: it records the click and asks the view
 * model to exit the screen.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import com.bytedance.android.ehi.ui.view.dialog.GDialog
import logging.Logger

internal class LimitReachDialogListener(
    private val module: ElsaZoTutorStartUpModule
) : Function1<GDialog, Unit> {
    override fun invoke(it: GDialog) {
        Logger.info("limit reach dialog click")
        module.trackClick(
            "limited_reached",
            "go_it"
        )
        // exitEvent.emit suspends, but invoke does not, so the emit runs inside a task that the
        // module launches.
        module.launchTask { module.viewModel().exitEvent.emit(Unit) }
    }
}
