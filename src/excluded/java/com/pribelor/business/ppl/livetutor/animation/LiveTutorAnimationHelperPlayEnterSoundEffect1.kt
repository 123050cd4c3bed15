package com.pribelor.business.ppl.livetutor.animation

import android.media.MediaPlayer
import com.renvenia.android.h.intelligence.R
import shared.tutor.biz.session.live.animation.LiveTutorAnimationHelper

class LiveTutorAnimationHelperPlayEnterSoundEffect1(private val animationHelper: LiveTutorAnimationHelper) :
    Function0<Unit> {
    override fun invoke() {
        playEnterSound()
    }

    /**
     * 播放进入音效
     */
    private fun playEnterSound() {
        // MediaPlayer.create returns null if the sound cannot be prepared, in which case no sound
        // is played.
        val mediaPlayer = MediaPlayer.create(animationHelper.binding.root.context, R.raw.live_tutor_enter) ?: return
        animationHelper.mediaPlayer = mediaPlayer
        animationHelper.mediaPlayer.start()
        // The player is released once playback completes, but the helper keeps the reference, and
        // a released MediaPlayer cannot be started again.
        animationHelper.mediaPlayer.setOnCompletionListener {
            animationHelper.mediaPlayer.release()
        }
    }
}
