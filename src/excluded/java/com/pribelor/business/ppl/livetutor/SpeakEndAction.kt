/*
 * Ends a speaking turn. It disables the microphone and audio publishing, clears isSpeaking, hides
 * the speak-mode animation and logs speak_end with the elapsed time. It reads the start time and
 * tips flag that SpeakStartAction writes, so both actions must share the same Ref instances.
 */
package com.pribelor.business.ppl.livetutor

import android.view.View
import app.common.base.core.res.text.resString
import app.common.base.ui.toast.ToastHelper
import app.infra.service.manager.core.ServiceLocator
import app.kit.android.ext.setValueSafely
import com.renvenia.android.h.intelligence.R
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.ui_standard.animate.SafeLottieView
import kotlin.jvm.internal.Ref

class SpeakEndAction(
    private val fragment: LiveTutorFragment,
    private val startMills: Ref.LongRef,
    private val tipsShow: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        val model = fragment.viewModel
        model.streamPublisher?.setMicrophoneEnabled(false)
        model.streamPublisher?.setAudioPublishing(false)
        fragment.viewModel.isSpeaking.setValueSafely(false)
        fragment.setViewsVisible(arrayOf<View?>(fragment.view?.findViewById<SafeLottieView>(R.id.microSpeakMode)), false)
        // This is the time in milliseconds since the stored start. For example, start 1000 and now
        // 1400 gives 400; with a minSpeakDuration of 500, that short press shows the toast unless
        // tips were visible.
        val duration = System.currentTimeMillis() - startMills.element
        // Speaking too briefly without the tips visible shows a hint to hold the button
        if (!tipsShow.element && (duration < ServiceLocator.getService(IAppSettings::class.java).liveTutorSettings().minSpeakDuration.toLong())) {
            ToastHelper.create().showText(R.string.live_tutor_hold_on_tips.resString())
        }

        // The end event is logged whether or not the toast appeared.
        fragment.eventTracker.trackSpeakEvent(
            fragment.viewModel.getRoomId(),
            fragment.pageData,
            "speak_end",
            duration
        )
    }

}
