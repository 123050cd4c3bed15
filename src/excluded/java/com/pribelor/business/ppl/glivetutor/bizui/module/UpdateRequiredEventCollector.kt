/*
 * Shows an update-required dialog each time the view model sends an update event. The dialog has a
 * title, a body text and two buttons. Not now records its click and asks the view model to exit.
 * Update records its click and opens the app store. Back and outside taps are disabled, and a show
 * event is recorded after the dialog is shown.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import com.bytedance.android.ehi.ui.view.dialog.TemplateDialogFactory
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.commonbusiness.feedback.rate.ImageLoaderListener
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class UpdateRequiredEventCollector(
    private val module: ElsaZoTutorStartUpModule
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        Logger.info("received updateRequiredEvent: $value")
        // TitleContentWithButtons takes a title, a content text, then the not-now label with its
        // callback and the update label with its callback, in that order.
        TemplateDialogFactory.create(
            TemplateDialogFactory.Config.TitleContentWithButtons(
                ViewExtensions.getString(R.string.g_live_tutor_update_required_title),
                ViewExtensions.getString(R.string.g_live_tutor_update_required_content),
                ViewExtensions.getString(R.string.g_live_tutor_update_required_not_now_button),
                {
                    Logger.info("not now click")
                    module.trackClick(
                        "update_required",
                        "not_now"
                    )
                    // Only the not-now path sends exitEvent; it runs inside a launched task
                    // because emit suspends and this callback does not.
                    module.launchTask { module.viewModel().exitEvent.emit(Unit) }
                },
                ViewExtensions.getString(R.string.g_live_tutor_update_required_update_button),
                {
                    Logger.info("update click")
                    module.trackClick(
                        "update_required",
                        "update"
                    )
                    // The update path only opens the app store and sends no exit event.
                    ImageLoaderListener.openAppStore()
                },
            )
        ).also {
            Logger.info("show update required dialog")
            it.cancelable = false
            it.cancelOnTouchOutside = false
            it.show(module.fragmentManager, "Update-Required")
        }
        // The show is tracked under "update_required", the same key the two button clicks use.
        module.trackShow("update_required", null)
    }
}
