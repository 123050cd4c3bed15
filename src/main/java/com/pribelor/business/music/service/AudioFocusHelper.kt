package com.pribelor.business.music.service

import android.content.Context
import android.media.AudioManager

/** Asks for and gives up the audio focus for music. */
object AudioFocusHelper {
    private var listener: AudioManager.OnAudioFocusChangeListener? = null

    fun request(context: Context, listener: AudioManager.OnAudioFocusChangeListener): Boolean {
        this.listener = listener
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) ==
            AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    fun abandon(context: Context) {
        val current = listener ?: return
        listener = null
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(current)
    }
}
