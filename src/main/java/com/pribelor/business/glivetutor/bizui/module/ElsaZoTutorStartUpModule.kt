/*
 * Binds two view-model flows to blocking two-button dialogs. A status emission shows a
 * continue-or-restart dialog, and an update-required emission shows an update prompt. Each click
 * logs, tracks and dispatches events back to the view model. Both dialogs are shown on the
 * module's fragmentManager, and the back key and outside taps are turned off.
 */
package com.pribelor.business.glivetutor.bizui.module

import android.content.Context
import kotlinx.coroutines.Dispatchers
import androidx.fragment.app.FragmentManager
import com.bytedance.android.ehi.ui.view.dialog.GDialogTemplates
import com.bytedance.rpc.model.kotlin.ControlAction
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getResString
import com.ss.android.common.utility.extension.resumeIfActive
import com.ss.commonbusiness.feedback.rate.RateReviewManager
import logging.AppLogger

class ElsaZoTutorStartUpModule(context: Context, val fragmentManager: FragmentManager) :
    ElsaZoTutorBaseModule(context) {

    override fun onBind() {
        // Each subscribeEvent block runs its own collector, so the two flows are handled
        // independently and either dialog can appear at any time after binding.
        subscribeEvent {
            // Each value is a continuation that is resumed with ControlAction.Restart or
            // ControlAction.Continue. Since the dialog cannot be cancelled, a button click is the
            // only path here that resumes it.
            viewModel.statusFlow.collect { continuation ->
                AppLogger.log("received continueOrRestartEvent: $continuation")
                // Both handlers run in the same order: track, dismiss, emit continueEvent on
                // Dispatchers.Default, then resume. Both emit the same continueEvent, so only the
                // resumed ControlAction tells the two choices apart.
                GDialogTemplates.createDialog(
                    GDialogTemplates.Template.TitleDualButtonTemplate(
                        title = getResString(R.string.g_live_tutor_continue_or_restart_title),
                        leftBtnMessage = getResString(R.string.g_live_tutor_continue_or_restart_restart_button),
                        onLeftBtnClick = {
                            AppLogger.log("start over click")
                            trackButtonClick("if_coutinue", "start_over")
                            it.animateDismiss()
                            dispatchEvent(Dispatchers.Default) { viewModel.continueEvent.emit(Unit) }
                            continuation.resumeIfActive(ControlAction.Restart)
                        },
                        rightBtnMessage = getResString(R.string.g_live_tutor_continue_or_restart_continue_button),
                        onRightBtnClick = {
                            AppLogger.log("continue click")
                            trackButtonClick("if_coutinue", "continue")
                            it.animateDismiss()
                            dispatchEvent(Dispatchers.Default) { viewModel.continueEvent.emit(Unit) }
                            continuation.resumeIfActive(ControlAction.Continue)
                        }
                    )
                ).apply {
                    AppLogger.log("show continue or restart dialog")
                    // With both cancel routes off, the dialog closes only through a button, which
                    // guarantees the continuation is handed a ControlAction.
                    cancelableOnBack = false
                    cancelableOnTouchOutside = false
                    // The label-qualified reference makes the name resolve to the module's
                    // property even inside the dialog's apply scope.
                    show(this@ElsaZoTutorStartUpModule.fragmentManager, "Restart-Continue")
                    // The "if_coutinue" key matches the button-click key above, so shows and
                    // clicks group together.
                    trackItemEvent("if_coutinue", null)
                }
            }
        }

        subscribeEvent {
            // Every emission creates and shows a new dialog. The payload is only logged.
            viewModel.updateRequiredFlow.collect {
                AppLogger.log("received updateRequiredEvent: $it")
                // "Not now" emits on boardMessageFlow and "update" calls
                // RateReviewManager.startReviewing(). Unlike the restart dialog, neither handler
                // calls animateDismiss.
                GDialogTemplates.createDialog(
                    GDialogTemplates.Template.TitleMessageDualButtonTemplate(
                        title = getResString(R.string.g_live_tutor_update_required_title),
                        message = getResString(R.string.g_live_tutor_update_required_content),
                        leftBtnMessage = getResString(R.string.g_live_tutor_update_required_not_now_button),
                        onLeftBtnClick = {
                            AppLogger.log("not now click")
                            trackButtonClick("update_required", "not_now")
                            dispatchEvent(Dispatchers.Default) { viewModel.boardMessageFlow.emit(Unit) }
                        },
                        rightBtnMessage = getResString(R.string.g_live_tutor_update_required_update_button),
                        onRightBtnClick = {
                            AppLogger.log("update click")
                            trackButtonClick("update_required", "update")
                            RateReviewManager.startReviewing()
                        }
                    )
                ).apply {
                    AppLogger.log("show update required dialog")
                    cancelableOnBack = false
                    cancelableOnTouchOutside = false
                    show(this@ElsaZoTutorStartUpModule.fragmentManager, "Update-Required")
                    trackItemEvent("update_required", null)
                }
            }
        }
    }

}
