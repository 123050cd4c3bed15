/*
 * Updates the keep-asking label when the recording state changes. When recording starts, it also
 * stops the countdown and cancels the helper animation.
 */
package com.pribelor.business.ppl.livetutor

import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import lib.common.base.ui.widget.utils.ResourceUtils

class RecordingStateHandler(
    private val fragment: LiveTutorFragment
) : Function1<Boolean?, Unit> {

    override fun invoke(value: Boolean?) {
        if (value == true) {
            fragment.countDownHelper?.stop()
            fragment.animationHelper?.cancel()
            fragment.view?.findViewById<GTextView>(R.id.keepAskingImgText)
                ?.setText(ResourceUtils.getString(R.string.live_tutor_keep_asking_text))
        } else {
            fragment.view?.findViewById<GTextView>(R.id.keepAskingImgText)
                ?.setText(ResourceUtils.getString(R.string.live_tutor_start_asking_text))
        }
    }
}
