/*
 * Connects a loading and error overlay to the page controller. The view's retry and visibility
 * callbacks become controller actions and events. Two main-thread coroutines feed the controller's
 * loading-status flow and websocket-state flow into collectors, and both collectors show or hide
 * this same view through the public binding. The listeners are set before collection starts, so a
 * view a collector shows already reports back to the controller.
 */
package com.pribelor.business.ppl.glivetutor.bizui.module

import android.content.Context
import com.ss.android.common.utility.extension.hideView
import kotlinx.coroutines.Dispatchers
import my.LoadingViewBinding
import logging.Logger

class ElsaZoTutorLoadingModule(context: Context, val binding: LoadingViewBinding) :
    ElsaZoTutorBaseModule(context) {

    override fun onBind() {
        // init view listener
        binding.loadingView.apply {
            // A true argument reloads the page, clears the tag that a collector set when it showed
            // the view, hides the view and then emits retryEvent. A false argument only emits
            // exitEvent.
            retryListener = {
                if (it) {
                    Logger.log("loading module on page retry.")
                    Logger.log("loading module reload page.")
                    controller().reloadPage()
                    this@apply.visibilityTag = null
                    this@apply.hideView()
                    launchInModule { controller().retryEvent.emit(Unit) }
                } else {
                    Logger.log("loading module on page exit.")
                    launchInModule { controller().exitEvent.emit(Unit) }
                }
            }
            // The error reason goes to the controller only when the view becomes visible. Hiding
            // it emits nothing.
            visibilityListener = { visible, error ->
                Logger.log("loading module on visible change:$visible, error reason:$error.")
                if (visible) {
                    launchInModule { controller().errorReason.emit(error) }
                }
            }
        }

        // Each flow gets its own coroutine because collect suspends until its flow ends, so one
        // coroutine could not collect both.
        launch(Dispatchers.Main) {
            controller().loadingStatus.collect(LoadingStatusCollector(this@ElsaZoTutorLoadingModule))
        }
        launch(Dispatchers.Main) {
            controller().wsStateChanges.collect(WsStateCollector(this@ElsaZoTutorLoadingModule))
        }
    }

}
