/*
 * Reacts to each transition-end event the collected flow emits: tells the module the transition
 * ended, syncs its stage, then asks the view model to start the foreground service.
 */
package com.pribelor.business.glivetutor.bizui.module

import com.pribelor.business.glivetutor.bizui.viewmodel.CommonUplinkData
import com.pribelor.business.glivetutor.bizui.viewmodel.UserAction
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class TransitionEndCollector<T>(private val module: ElsaZoTutorTeachModule) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        AppLogger.info("tutor teach module received transitionEndEvent: $value")
        module.onTransitionEnd()
        // The stage is read from the view model's teachState at emit time, so updateStage runs
        // after onTransitionEnd.
        module.updateStage(module.viewModel().teachState.stage)
        module.viewModel().sendUserAction(UserAction.START_FOREGROUND_SERVICE, CommonUplinkData(tutorId = module.viewModel().tutorInfo.tutorId, serviceType = module.serviceType))
    }
}
