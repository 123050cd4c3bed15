/*
 * Caps the chat input at MAX_TEXT_LENGTH characters after each change and shows a toast when it
 * cuts text; otherwise it refreshes the action button. Every pass reports the resulting text to
 * textCallback.
 */
package com.ss.android.ui_standard.input

import android.text.Editable
import android.text.TextWatcher
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getResString
import app.toast.ToastManager

class TextLengthLimitWatcher(
    private val chatInputView: ChatInputView,
    private val textCallback: ((String) -> Unit)?
) : TextWatcher {

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        i: Int,
        i2: Int,
        i3: Int
    ) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        editable?.let {
            var content = editable.toString()
            content?.let {
                // 字符数量最大6000，超出部分截断
                if (content.length > MAX_TEXT_LENGTH) {
                    content = content.substring(0, MAX_TEXT_LENGTH)
                    // setText runs this watcher again. Text that reaches 6050 characters is cut to
                    // 6000 with the cursor at the end. The nested pass sees 6000, refreshes the
                    // action button and calls textCallback, and textCallback is then called once
                    // more here.
                    chatInputView.inputView?.setText(content)
                    chatInputView.inputView?.setSelection(content.length)
                    chatInputView.inputView?.requestLayout()
                    ToastManager.builder().showCommon(getResString(R.string.gauth_free_chat_reach_limit))

                } else {
                    chatInputView.updateActionButton()
                }
                textCallback?.invoke(content)

            }
        }
    }
    companion object {
        const val MAX_TEXT_LENGTH = 6000
    }
}
