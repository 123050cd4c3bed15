/*
 * Each time it is invoked, frees the view's current player, swaps in a new-feature guide sound and
 * starts it.
 */
package com.pribelor.business.ppl.glivetutor.bizui.view

import android.media.MediaPlayer
import com.renvenia.android.h.intelligence.R

internal class PlayNewFeatureGuideEffectAction(private val view: ElsaZoTutorGuideView) : () -> Unit? {
    override fun invoke(): Unit? {
        view.mediaPlayer?.release()
        view.mediaPlayer = MediaPlayer.create(view.context, R.raw.live_tutor_new_feature_guide)
        // Returns null if creating the player failed.
        return view.mediaPlayer?.start()
    }
}
