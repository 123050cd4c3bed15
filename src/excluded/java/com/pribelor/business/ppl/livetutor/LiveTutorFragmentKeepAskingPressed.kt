/*
 * Shows the pressed drawable on the keep-asking image; LiveTutorFragmentKeepAsking restores the
 * normal one.
 */
package com.pribelor.business.ppl.livetutor

import android.widget.ImageView
import com.renvenia.android.h.intelligence.R

class LiveTutorFragmentKeepAskingPressed(private val fragment: LiveTutorFragment) : () -> Unit {

    override fun invoke() {
        // The image is looked up on every call instead of being cached, so it follows the
        // fragment's current view.
        val keepAskingImg = fragment.requireView().findViewById<ImageView>(R.id.keepAskingImg)
        keepAskingImg.setImageResource(R.drawable.ic_livetutor_keep_asking_press)
    }

}
