/*
 * Forwards every click to the switch view's mode listener as CHAT; nothing happens when no
 * listener is set.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.view.View

class ChatModeClickListener(
    private val switchView: TutorChatModeSwitchView,
) : View.OnClickListener {
    override fun onClick(v: View) {
        switchView.onModeSelectedListener?.invoke(TutorChatPageMode.CHAT)
    }
}
