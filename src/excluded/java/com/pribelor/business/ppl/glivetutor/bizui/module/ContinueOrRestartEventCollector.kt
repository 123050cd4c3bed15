/*
 * Shows a continue-or-restart choice each time the view model sends a continuation, and passes the
 * user's answer back through that continuation. emit builds a two-button dialog that cannot be
 * dismissed without a choice, shows it on the module's fragment manager and records a show event.
 * Each button records its click, dismisses the dialog, tells the view model a choice was made,
 * then hands Restart or Continue to AppLogger.resumeSafely with the continuation.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import com.bytedance.android.ehi.ui.view.dialog.TemplateDialogFactory
import com.bytedance.rpc.model.kotlin.ControlAction
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.AppLogger
import com.ss.android.common.utility.extension.ViewExtensions
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class ContinueOrRestartEventCollector(
    private val module: ElsaZoTutorStartUpModule
) : FlowCollector<CancellableContinuation<ControlAction>> {
    // Each event carries the continuation that waits for the user's choice.
    override suspend fun emit(value: CancellableContinuation<ControlAction>) {
        Logger.info("received continueOrRestartEvent: $value")
        // The first text and callback pair is the restart button and the second is continue;
        // swapping them would send the opposite action to the waiting caller.
        TemplateDialogFactory.create(
            TemplateDialogFactory.Config.TitleWithButtons(
                ViewExtensions.getString(R.string.g_live_tutor_continue_or_restart_title),
                ViewExtensions.getString(R.string.g_live_tutor_continue_or_restart_restart_button),
                {
                    Logger.info("start over click")
                    module.trackClick(
                        "if_coutinue",
                        "start_over"
                    )
                    it.dismiss()
                    // continueOrRestartChosenEvent.emit suspends but this callback does not, so
                    // the module launches it as a task; it is not awaited before the continuation
                    // is handed over below.
                    module.launchTask {
                        module.viewModel().continueOrRestartChosenEvent.emit(Unit)
                    }
                    // The restart and continue callbacks differ only in their log text, tracked
                    // label and the ControlAction passed here.
                    AppLogger.resumeSafely(ControlAction.Restart, value)
                },
                ViewExtensions.getString(R.string.g_live_tutor_continue_or_restart_continue_button),
                {
                    Logger.info("continue click")
                    module.trackClick(
                        "if_coutinue",
                        "continue"
                    )
                    it.dismiss()
                    module.launchTask {
                        module.viewModel().continueOrRestartChosenEvent.emit(Unit)
                    }
                    AppLogger.resumeSafely(ControlAction.Continue, value)
                }
            )
        ).also {
            Logger.info("show continue or restart dialog")
            // With back and outside taps both disabled, a button click is the only way to close
            // the dialog, so the waiting continuation is not left without an answer.
            it.cancelable = false
            it.cancelOnTouchOutside = false
            it.show(module.fragmentManager, "Restart-Continue")
        }

        // The show is tracked under the same "if_coutinue" key the two clicks use, after the
        // dialog show call.
        module.trackShow("if_coutinue", null)
    }
}
