/*
 * Collects cameraState and shows the questionInputBtn while the camera is ready and hides it
 * (GONE) otherwise. Visibility is written only when it changes, and a missing view skips the
 * state.
 */
package com.ss.android.business.takephoto

import android.view.View
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.widgets.AlphaImageView
import kotlinx.coroutines.flow.collect

suspend fun TakePhotoFragment.observeCameraStateForQuestionInput() {
    cameraState.collect { state ->

        view?.findViewById<AlphaImageView>(R.id.questionInputBtn)?.let { button ->
            if (state!!.isReady && button.visibility != View.VISIBLE) {
                button.visibility = View.VISIBLE
                // The guide appears only when the button turns visible. The flag is cleared before
                // showEntryGuide, so a later ready state shows it again only after the flag is set
                // once more.
                if (isInputEntryGuideDismissed) {
                    isInputEntryGuideDismissed = false
                    showEntryGuide(button, null)
                }
            } else if (!state.isReady  && button.visibility != View.GONE) {
                button.visibility = View.GONE
            }
        }
    }
}
