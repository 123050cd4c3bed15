/*
 * When run, shows the keyboard as a host request only if it is still requested, the view has
 * window focus and the media menu overlay is not attached.
 */
package com.pribelor.common.business.chatinput.view

import com.pribelor.common.business.chatinput.model.KeyboardShowSource

class KeyboardShowRunnable(
    private val view: ChatInputView
) : Runnable {
    override fun run() {
        if (view.mediaKeyboardState.isKeyboardRequested && view.hasWindowFocus() && !view.mediaMenuOverlay.isViewAttached()) {
            view.showKeyboard(KeyboardShowSource.HOST_REQUEST)
        }
    }
}
