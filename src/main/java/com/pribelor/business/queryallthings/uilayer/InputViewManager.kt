/*
 * Switches between a collapsed copilot entry view and an expanded chat edit box as the soft
 * keyboard opens and closes. Both views start hidden, and a click on the copilot view goes through
 * openInput, which flags the open, prepares the edit box and requests the keyboard. On show, the
 * copilot view hides and the edit box appears only when that flag is set. On hide, the edit box
 * hides and the copilot view returns only while copilotState is Active.
 */
package com.pribelor.business.queryallthings.uilayer

import com.pribelor.common.business.utility.input.copilot.CopilotInputView
import com.pribelor.common.business.utility.input.copilot.CopilotState
import com.pribelor.common.business.utility.input.copilot.CopilotStateProvider
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.keyboard.SoftKeyboardListener
import com.ss.android.common.utility.ui.KeyboardOffsetHelper
import com.ss.android.ui_standard.input.ChatInputView
import logging.AppLogger

class InputViewManager(
    val copilotInputView: CopilotInputView,
    val editTextView: ChatInputView
) : SoftKeyboardListener, CopilotStateProvider {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Set by openInput and reset by the next onSoftKeyboardShow, so only a keyboard opened through
     * openInput reveals the edit box.
     */
    var inputFromNative: Boolean = false

    init {
        // 启动时不显示输入框架和编辑框
        editTextView.hide()
        copilotInputView.hide()
        copilotInputView.setCopilotStateProvider(this)
        copilotInputView.setInputViewClickListener {
            // 点击后展开编辑框，显示键盘
            openInput("", "free_dialogue_entrance")
        }
    }

    /**
     * Starts Idle, so the copilot view stays hidden after the keyboard closes until the state
     * becomes Active.
     */
    var copilotState: CopilotState = CopilotState.Idle

    fun openInput(quotation: String, scene: String) {
        // 打开编辑框，显示键盘
        inputFromNative = true
        editTextView.scene = scene
        // An empty quotation leaves any existing quotation in place rather than clearing it.
        quotation.takeIf { it.isNotEmpty() }?.let { editTextView.setQuotation(it) }
        // Pushes the current input state to the listener before the keyboard is requested.
        editTextView.stateChangeListener?.invoke(editTextView.inputState)
        editTextView.setKeyboardShown(true)
    }

    override fun onSoftKeyboardHide(height: Int) {
        AppLogger.d("InputViewManager", "onSoftKeyboardHide")
        if (copilotState is CopilotState.Active) {
            copilotInputView.show()
        }
        editTextView.hide()
        // Both keyboard callbacks reapply the offset with the reported height, keeping the edit
        // box positioned relative to the keyboard.
        KeyboardOffsetHelper.applyOffset(editTextView, height)
    }

    override fun onSoftKeyboardShow(height: Int) {
        AppLogger.d("InputViewManager", "onSoftKeyboardShow, inputFromNative: $inputFromNative")
        copilotInputView.hide()
        if (inputFromNative) {
            inputFromNative = false
            editTextView.show()
        }
        KeyboardOffsetHelper.applyOffset(editTextView, height)
    }
}
