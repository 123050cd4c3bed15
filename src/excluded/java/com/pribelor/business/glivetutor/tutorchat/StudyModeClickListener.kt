/*
 * Forwards every click to the switch view's mode listener as STUDY; nothing happens when no
 * listener is set.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.view.View

class StudyModeClickListener(
    private val switchView: TutorChatModeSwitchView,
) : View.OnClickListener {
    override fun onClick(v: View) {
        switchView.onModeSelectedListener?.invoke(TutorChatPageMode.STUDY)
    }
}
