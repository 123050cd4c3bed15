/*
 * Reports focus loss while the shared active flag is set. Permanent loss and both transient
 * losses, including the duckable one, call onFocusLost, and every other focus code is ignored.
 */
package com.pribelor.common.business.chatinput.voice

import android.media.AudioManager
import java.util.concurrent.atomic.AtomicBoolean

internal class AudioFocusLossListener(
    private val active: AtomicBoolean,
    private val onFocusLost: () -> Unit
) : AudioManager.OnAudioFocusChangeListener {
    override fun onAudioFocusChange(focusChange: Int) {
        if (!active.get()) return
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
            AudioManager.AUDIOFOCUS_LOSS -> onFocusLost()
        }
    }
}
