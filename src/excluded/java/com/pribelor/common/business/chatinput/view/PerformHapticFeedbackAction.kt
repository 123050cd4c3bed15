/*
 * Fires haptic feedback for a chat input view only when haptics are enabled and the view is shown
 * and has window focus.
 */
package com.pribelor.common.business.chatinput.view

import com.ss.android.ui_standard.performHaptic

internal object PerformHapticFeedbackAction : (ChatInputView) -> Unit {
    override fun invoke(view: ChatInputView) {
        if (view.configuration.hapticsEnabled && view.isShown && view.hasWindowFocus()) {
            performHaptic(view)
        }
    }
}
