/*
 * Flow collector that reads the music stream volume on every emission. When the volume is zero, it
 * shows a toast asking the user to turn it up.
 */
package com.pribelor.business.ppl.livetutor

import android.content.Context
import android.media.AudioManager
import app.common.base.core.res.text.resString
import logging.AppLogger
import app.common.base.ui.toast.ToastHelper
import com.renvenia.android.h.intelligence.R
import kotlinx.coroutines.flow.FlowCollector

class VolumeMuteCollector(private val fragment: LiveTutorFragment) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        // requireContext and requireActivity throw when the fragment is detached, so emissions
        // should only arrive while it is attached.
        val audioManager = fragment.requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        AppLogger.d("LiveTutorFragment", " checkIfVolumeMuted: currentVolume=$currentVolume ")
        // Only an exact zero triggers the toast; any nonzero level, even 1, stays silent.
        if (currentVolume == 0) {
            ToastHelper.create(fragment.requireActivity())
                .showText(R.string.live_tutor_turn_volume_up_text.resString())
        }
    }
}
