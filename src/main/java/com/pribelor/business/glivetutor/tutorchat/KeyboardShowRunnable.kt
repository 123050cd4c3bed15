/*
 * Runnable posted after the drawer closes that restores the chat input and shows the keyboard once
 * pending focus is requested.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryDrawerPhase
import com.pribelor.common.business.chatinput.model.KeyboardShowSource
import com.pribelor.common.business.chatinput.model.PresentationState
import app.viewbinding.TutorChatBinding

// 抽屉收起后等待恢复输入法焦点的 Runnable，只在页面仍可见且未发生切换时真正显示键盘。
class KeyboardShowRunnable(
    private val binding: TutorChatBinding,
    private val fragment: TutorChatFragment
) : Runnable {
    override fun run() {
        // It does nothing if the binding changed, focus is no longer pending, the page is hidden
        // or not resumed, or the drawer is not CLOSED.
        if (fragment.binding !== binding ||
            !fragment.pendingHistoryFocus ||
            !fragment.pageVisible ||
            !fragment.isResumed ||
            fragment.historyViewModel.uiState.value.phase != TutorChatHistoryDrawerPhase.CLOSED) return
        // Clearing the flag first means only one posted runnable can consume a single focus
        // request.
        fragment.pendingHistoryFocus = false
        // The presentation state is set before the keyboard is requested.
        binding.chatInput.setPresentationState(PresentationState.KEYBOARD_VISIBLE)
        binding.chatInput.showKeyboard(KeyboardShowSource.USER_TAP)
    }
}
