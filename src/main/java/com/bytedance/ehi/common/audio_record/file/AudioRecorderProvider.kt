package com.bytedance.ehi.common.audio_record.file

import android.content.Context
import android.media.AudioManager

/** Hands out a fresh single-use VoiceRecorder on the application's audio manager per recording. */
class AudioRecorderProvider(context: Context) : AudioRecorderFactory {
    private val appContext = context.applicationContext ?: context
    private val audioManager by lazy { appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    /** Looks the audio manager up ahead of the first recording. */
    fun initialize() {
        audioManager
    }

    override fun create(): VoiceRecorder = VoiceRecorder(audioManager)
}
