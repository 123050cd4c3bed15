/*
 * Passes the watched view's focus flag to the ChatInputView listener's onVoiceEnabledChanged, if a
 * listener is set.
 */
package com.pribelor.common.business.chatinput.view

import android.view.View

class FocusChangeListener(
    private val view: ChatInputView
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        this.view.listener?.onVoiceEnabledChanged(hasFocus)
    }
}
