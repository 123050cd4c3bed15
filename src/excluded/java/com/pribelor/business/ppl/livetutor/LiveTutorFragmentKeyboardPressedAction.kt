/*
 * Switches the keyboard button to its pressed icon unless the tutor is still connecting.
 */
package com.pribelor.business.ppl.livetutor

import android.widget.ImageView
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.live_tutor.state.AiState

class LiveTutorFragmentKeyboardPressedAction(private val fragment: LiveTutorFragment) : () -> Unit {

    override fun invoke() {
        // While the AI state is CONNECTING the button keeps whatever icon it already had; a null
        // state does not match and falls through to the swap.
        if (fragment.viewModel.aiStateLiveData.value == AiState.CONNECTING) {
            return
        }
        val keyboardBtn = fragment.requireView().findViewById<ImageView>(R.id.keyboardBtn)
        keyboardBtn.setImageResource(R.drawable.ic_livetutor_keyboard_pressed)
    }

}
