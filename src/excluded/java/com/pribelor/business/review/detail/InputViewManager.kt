/*
 * Decides which of two inputs is visible on the review detail screen: a copilot suggestion view or
 * a chat text input. The choice follows the soft keyboard opening and closing and the copilot
 * state. updateState records the latest CopilotState and toggles or refreshes the copilot view,
 * and the keyboard callbacks read that state. They also read a one-shot flag set by
 * openWithQuotation and consumed by the next onSoftKeyboardShow. Only a keyboard shown after
 * openWithQuotation reveals the chat input; any other keyboard show leaves it hidden.
 */
package com.pribelor.business.review.detail

import com.pribelor.common.business.utility.input.copilot.CopilotInputView
import com.pribelor.common.business.utility.input.copilot.CopilotState
import com.pribelor.common.business.utility.input.copilot.CopilotStateProvider
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.keyboard.SoftKeyboardListener
import com.ss.android.common.utility.ui.KeyboardPadding
import com.ss.android.ui_standard.input.ChatInputView
import logging.AppLogger

class InputViewManager(
    val copilotInputView: CopilotInputView,
    val editTextView: ChatInputView) :
    SoftKeyboardListener, CopilotStateProvider {

    companion object {
        const val INITIAL_FLAG = 0
    }

    /**
     * Last state applied by updateState; it starts Inactive, so the first Active state takes the
     * toggle path rather than update.
     */
    private var copilotState: CopilotState = CopilotState.Inactive
    /**
     * Set by openWithQuotation and cleared by the next onSoftKeyboardShow, so it affects exactly
     * one keyboard show.
     */
    private var inputFromNative = false

    /**
     * Both views start hidden; the copilot view reads state through this provider, and tapping it
     * opens the chat input with no quotation.
     */
    init {
        hide(editTextView)
        hide(copilotInputView)
        copilotInputView.setCopilotStateProvider(this)
        copilotInputView.setInputViewClickListener {
            openWithQuotation("", "free_dialogue_entrance")
        }
    }

    fun openWithQuotation(quotation: String, scene: String) {
        inputFromNative = true
        editTextView.setScene(scene)
        // An empty quotation skips setQuotation, so any quotation already on the input is left
        // untouched.
        quotation.takeIf { it.isNotEmpty() }?.let {
            editTextView.setQuotation(it)
        }
        editTextView.sceneShowListener?.invoke(editTextView.currentScene)
        editTextView.setExpanded(true)
    }

    fun updateState(state: CopilotState) {
        AppLogger.d(
            "InputViewManager",
            "call updateState, targetState:$state, lastState: $copilotState"
        )
        // Identical repeated states are ignored, so toggle is not re-run for a state already
        // applied.
        if (state != copilotState) {
            AppLogger.d(
                "InputViewManager",
                "state change, lastState: $copilotState, targetState: $state"
            )
            if (state is CopilotState.Active) {
                val lastState = copilotState
                // Showing the copilot for the first time vs. refreshing an already visible one
                if (lastState == CopilotState.Inactive) {
                    copilotInputView.toggle(true, state.content)
                } else if (lastState is CopilotState.Active) {
                    copilotInputView.update(true, false, state.content)
                }
            } else if (state == CopilotState.Inactive && copilotState is CopilotState.Active) {
                copilotInputView.toggle(false)
            }
            copilotState = state
        }
    }


    override fun onSoftKeyboardHide(height: Int) {
        AppLogger.d(
            "InputViewManager",
            "onSoftKeyboardHide"
        )
        // When the keyboard closes, the copilot reappears only while Active, and the chat input is
        // hidden either way.
        if (copilotState is CopilotState.Active) {
            show(copilotInputView)
        }
        hide(editTextView)
        KeyboardPadding.apply(editTextView, height)
    }

    override fun onSoftKeyboardShow(height: Int) {
        AppLogger.d(
            "InputViewManager",
            "onSoftKeyboardShow, inputFromNative: $inputFromNative"
        )
        hide(copilotInputView)
        if (inputFromNative) {
            inputFromNative = false
            show(editTextView)
        } 
        KeyboardPadding.apply(editTextView, height)
    }

}
