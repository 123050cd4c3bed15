/*
 * Starts voice recording unless the view model is busy, in which case it only toasts a try-again
 * message. Otherwise it stores the tracking source and start time on the module and restarts the
 * record background Lottie with a fade-in. It then switches the bottom view to record mode,
 * notifies the view model, marks recording active, arms the timeout job and reports speak_start.
 */
package com.pribelor.business.glivetutor.bizui.module

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.glivetutor.bizui.viewmodel.UserAction
import com.ss.android.common.utility.extension.requireStringById
import com.ss.android.common.utility.extension.show
import logging.AppLogger
import app.toast.ToastManager

/**
 * voice record starter.
 */
class VoiceRecordStarter(
    private val module: ElsaZoTutorTeachModule
) : () -> Unit {
    override fun invoke() {
        if (module.viewModel.isBusy) {
            ToastManager.show(
                ToastManager.Config.create(),
                requireStringById(R.string.g_live_tutor_try_again_text)
            )
            // Returning here leaves all recording state and views untouched.
            return
        }
        AppLogger.info("tutor teach module pass permission check, start voice record.")

        // remember voice record source and start time
        module.voiceRecordSource = module.viewModel.getTrackSourceOrDefault()
        module.recordStartTime = System.currentTimeMillis()

        module.teachBinding.recordBackgroundLottie.apply {
            // Cancelling the fade and the animation and rewinding to frame 0 lets a repeated start
            // begin from a clean, transparent first frame.
            animate().cancel()
            cancelAnimation()
            setFrame(0)
            alpha = 0f
            show()
            playAnimation()
            animate().alpha(1f).setDuration(module.animDuration).start()
        }
        module.teachBinding.bottomView.apply {
            changeSubtitleVisible(false)
            changeVoiceRecordVisible(true, false)
        }
        module.trackItemEvent("tutor_record_voice", null)
        module.viewModel.onUserAction(
            UserAction.VOICE_RECORD_START,
            null
        )
        module.isVoiceRecording = true
        module.startVoiceRecordTimeoutJob()
        module.reportSpeakEvent("speak_start", "sound")
    }
}
