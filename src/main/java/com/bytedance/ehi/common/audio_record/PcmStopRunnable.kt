/*
 * Stops the PCM AudioTrack reached through GauthPcmAudioPlayer while holding the owner's monitor.
 * When releasing is false it flushes the queued audio and keeps the track; when true it releases
 * the track and clears the track, audio manager and focus listener references. Every path ends
 * with the finish log line.
 */
package com.bytedance.ehi.common.audio_record

import android.media.AudioTrack
import app.audio.AudioLogger

/**
 * Stops the PCM [AudioTrack]; when [GauthPcmAudioPlayer.releasing] is set it is released as well.
 */
class PcmStopRunnable(private val owner: GauthPcmAudioPlayer) : Runnable {
    override fun run() {
        try {
            synchronized(owner) {
                try {
                    GauthPcmAudioPlayer.audioTrack?.apply {
                        // stop() runs only while playing, so a paused or already stopped track
                        // skips it.
                        if (playState == AudioTrack.PLAYSTATE_PLAYING) {
                            stop()
                        }
                        if (!GauthPcmAudioPlayer.releasing) {
                            flush()
                            AudioLogger.logInfo("[GauthPcmAudioPlayer] Playback stopped and queue cleared.")
                        } else {
                            release()
                            // The released track cannot be used again, so its reference is
                            // cleared.
                            GauthPcmAudioPlayer.audioTrack = null
                            GauthPcmAudioPlayer.audioManager = null
                            GauthPcmAudioPlayer.audioFocusListener = null
                            AudioLogger.logInfo("[GauthPcmAudioPlayer] Player resources released.")
                        }
                    }

                } catch (e: Exception) {
                    AudioLogger.logError("[GauthPcmAudioPlayer] Error during internalStop: ${e.message}")
                }
            }
        } finally {
            AudioLogger.logInfo("[GauthPcmAudioPlayer] internalStop finish")
        }
    }
}
