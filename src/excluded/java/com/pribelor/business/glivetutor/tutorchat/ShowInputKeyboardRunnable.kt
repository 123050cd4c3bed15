/*
 * Runnable meant to be posted so it can raise the soft keyboard later for one captured chat input.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.common.business.chatinput.model.KeyboardShowSource
import com.pribelor.common.business.chatinput.view.ChatInputView

// 延迟唤起键盘；执行时输入框仍是当前绑定且页面可见才生效。
class ShowInputKeyboardRunnable(
    private val fragment: TutorChatFragment,
    private val inputView: ChatInputView
) : Runnable {
    override fun run() {
        // The === check means a runnable holding an input from an older binding does nothing.
        if (fragment.binding?.chatInput === inputView && fragment.pageVisible)
            inputView.showKeyboard(KeyboardShowSource.USER_TAP)
    }
}
