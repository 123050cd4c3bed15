/*
 * Resets the keep-asking image to its normal drawable; LiveTutorFragmentKeepAskingPressed swaps in
 * the pressed one.
 */
package com.pribelor.business.ppl.livetutor

import android.widget.ImageView
import com.renvenia.android.h.intelligence.R

class LiveTutorFragmentKeepAsking(private val fragment: LiveTutorFragment) : () -> Unit {

    override fun invoke() {
        // requireView throws if the fragment has no view, so this must only run while the view
        // exists.
        val keepAskingImg = fragment.requireView().findViewById<ImageView>(R.id.keepAskingImg)
        keepAskingImg.setImageResource(R.drawable.ic_livetutor_keep_asking)
    }

}
