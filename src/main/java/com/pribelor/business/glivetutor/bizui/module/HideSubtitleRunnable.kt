/*
 * When run, hides the teach module's subtitle and shows the pause button, but only if the
 * platform's business state is Waiting. In that case it also tracks a pause event tagged with the
 * wait process. In any other state it only logs. Either way it marks the module's delay as
 * handled.
 */
package com.pribelor.business.glivetutor.bizui.module

import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState
import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorBottomView
import logging.AppLogger

class HideSubtitleRunnable(val teachModule: ElsaZoTutorTeachModule) : Runnable {
    override fun run() {
        teachModule.apply {
            if (viewModel.wsPlatform.bizState is LiveTutorBizState.Waiting) {
                //播放等待的时候
                AppLogger.log("tutor teach module delay to hide subtitle & show pause button.")
                teachBinding.bottomView.changeSubtitleVisible(false)
                teachBinding.bottomView.renderPlaybackControlButton(ElsaZoTutorBottomView.PlaybackControlButtonState.VISIBLE_PAUSE)
                val params: MutableMap<String, String> = mutableMapOf()
                params["tutor_process"] = "wait"
                this.trackItemEvent("pause", extraParams = params)
            } else {
                AppLogger.log("tutor teach module business status is not waiting, skip hide subtitle.")
            }
            setDelayHandled(true)
        }
    }
}
