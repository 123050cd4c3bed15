/*
 * Restores the keyboard button to its normal icon, undoing LiveTutorFragmentKeyboardPressedAction.
 */
package com.pribelor.business.ppl.livetutor

import android.widget.ImageView
import com.renvenia.android.h.intelligence.R

class LiveTutorFragmentKeyboardIconAction(private val fragment: LiveTutorFragment) : () -> Unit {

    override fun invoke() {
        // Like the other icon actions, this needs the fragment's view to exist or requireView
        // throws.
        val keyboardBtn = fragment.requireView().findViewById<ImageView>(R.id.keyboardBtn)
        keyboardBtn.setImageResource(R.drawable.ic_livetutor_keyboard)
    }

}
