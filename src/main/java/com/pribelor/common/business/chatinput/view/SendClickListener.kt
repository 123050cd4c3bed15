/*
 * Forwards a click to the ChatInputView's onActionClick, the same path the editor send action
 * takes.
 */
package com.pribelor.common.business.chatinput.view

import android.view.View

class SendClickListener(
    private val view: ChatInputView
) : View.OnClickListener {
    override fun onClick(clickedView: android.view.View?) {
        view.onActionClick()
    }
}
