/*
 * Reacts to keyboard visibility changes. Only a hide is passed on, to the chat input view found in
 * the query view's chat host. Showing the keyboard does nothing, and so does an unbound view.
 */
package com.pribelor.business.fullpage.query

import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.chatinput.view.ChatInputView

private class KeyboardVisibilityHandler(
    private val fragment: PageSolveResultFragment
) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        val boundView = fragment.boundView as? PageSolveResultView ?: return
        val chatHost = boundView.queryView.bindingHolder.chatHost
        if (!visible) {
            (chatHost.findCachedViewById(R.id.chatInputView) as ChatInputView?)
                ?.onKeyboardVisibilityChanged(false)
        }
    }
}
