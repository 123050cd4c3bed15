/*
 * Switches between two input surfaces, the compact copilot entry view and the full chat input, and
 * tracks soft-keyboard state. Both surfaces start hidden. A click on the entry, or an outside call
 * to showInput, shows the chat input, sets or clears its quotation, and hides and resets the
 * entry. It can also post tasks that raise the keyboard. Keyboard callbacks do nothing until
 * showInput has run once. pendingShow keeps a hide event that arrives during a keyboard request
 * from undoing that request. One guide timer is shared with the entry view and receives keyboard
 * changes.
 */
package com.pribelor.business.ppl

import app.chatinput.config.ChatInputQuotation
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.renvenia.android.h.intelligence.R.ViewIds
import com.pribelor.business.ppl.input.PplCopilotInputView
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.common.business.chatinput.model.PresentationState
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.pribelor.common.business.utility.input.copilot.InputGuideCallback
import com.pribelor.common.business.utility.input.copilot.InputGuideTimer
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.ui_standard.changeVisibilityWithAlpha
import copilot.prefs.CopilotPrefs
import logging.Logger

class CopilotStateManager(
    val copilotInputView: PplCopilotInputView,
    private val chatInputView: ChatInputView,
    val isAnswerContainerInScreen: () -> Boolean = { false },
    private val onInputViewShow: (String) -> Unit = {}
) :
    KeyboardVisibilityListener, InputGuideCallback {

    companion object {
        const val defaultValue = 0
    }

    // Set by showInput when it asks for the keyboard and cleared by onKeyboardShown; while it is
    // true, onKeyboardHidden returns early.
    var pendingShow = false

    var keyboardVisible = false
    // Stays false until the first showInput, so keyboard events before the chat input is opened
    // change nothing.
    private var enableHandleKeyBoardState = false

    var uiState: UIState? = null

    // 自由输入的引导Timer
    private val inputGuideTimer = InputGuideTimer(InputGuideTimer.SOLVING_DELAY)
    var copilotState: ShortCutState

    init {
        // 初始状态时隐藏ChatInput
        chatInputView.hide()
        // 初始状态时隐藏Copilot入口
        copilotInputView.hide()
        copilotInputView.setCopilotStateProvider(this)
        copilotInputView.setInputGuideTimer(inputGuideTimer)

        // A click marks tools as used and opens the chat input with no quotation and the keyboard
        // requested. clearText has no effect here because it only applies when a quotation is set.
        copilotInputView.setInputViewClickListener {
            CopilotPrefs.instance.markToolsUsed()
            showInput("", "free_dialogue_entrance", true, true)
        }

        copilotState = ShortCutState.Empty
    }

    private var scene: String = "free_dialogue_entrance"

    fun showInput(quotation: String, scene: String, showKeyboard: Boolean, clearText: Boolean = false) {
        enableHandleKeyBoardState = true
        this.scene = scene
        // For example, quotation "abc" with clearText true sets the quotation and empties the
        // text, while "" removes any quotation and keeps the typed text.
        val readyForNewTask = quotation.isNotEmpty()
        run {
            // Cancelling running animations first stops an unfinished fade from overriding the
            // alpha and visibility set below.
            chatInputView.animate().cancel()

            chatInputView.alpha = 1f
            chatInputView.show()
            chatInputView.bringToFront()

            copilotInputView.showShortcuts()
            if (readyForNewTask) {
                chatInputView.setQuotation(ChatInputQuotation(quotation))
                if (clearText) {
                    chatInputView.setText("")
                }
            } else {
                chatInputView.setQuotation(null)
            }
            chatInputView.setPresentationState(if (showKeyboard) PresentationState.KEYBOARD_VISIBLE else PresentationState.KEYBOARD_HIDDEN)
        }

        // 隐藏PPL主输入框
        run {
            // The entry's text, alpha, scale and translation are reset before it is hidden, so it
            // comes back in its default look.
            copilotInputView.animate().cancel()

            copilotInputView.resetInputText()
            copilotInputView.alpha = 1f
            copilotInputView.scaleX = 1f
            copilotInputView.scaleY = 1f
            copilotInputView.translationY = 0F
            copilotInputView.hide()
        }

        onInputViewShow(scene)
        inputShown = true

        // The keyboard request is posted rather than run directly, and a second task follows 800
        // ms later.
        if (showKeyboard) {
            pendingShow = true
            chatInputView.post(KeyboardShowTask(this))
            chatInputView.postDelayed(ResetFlagTask(this), 800L)
        }
    }

    fun showOrHideCheckAnswerView(show: Boolean) {
        Logger.instance.d("CopilotStateManager", " showOrHideCheckAnswerView show: $show")
        // Fades over 400 ms, the same duration CheckAnswerVisibilityCallback uses for this button.
        val checkAnswerBtnView = this.copilotInputView.getCachedView<GradientConstraintLayout>(ViewIds.checkAnswerBtn)
        checkAnswerBtnView.changeVisibilityWithAlpha(show, 400L)
    }


    var inputShown = false

    override fun onKeyboardShown(keyboardHeight: Int) {
        Logger.instance.d("CopilotStateManager", "onSoftKeyboardShow, enableHandleKeyBoardState: $enableHandleKeyBoardState")
        if (!enableHandleKeyBoardState) {
            return
        }
        pendingShow = false
        keyboardVisible = true
        // Keyboard up: the entry is hidden, the chat input stays on top, and its bottom padding
        // equals the keyboard height so it sits above the keyboard.
        copilotInputView.hide()
        chatInputView.show()
        chatInputView.bringToFront()
        chatInputView.setPresentationState(PresentationState.KEYBOARD_VISIBLE)
        PaddingUtils.setBottomPadding(keyboardHeight, chatInputView)

        inputGuideTimer.onKeyboardShown(keyboardHeight)
    }

    override fun onKeyboardHidden(keyboardHeight: Int) {
        Logger.instance.d("CopilotStateManager", "onSoftKeyboardHide, enableHandleKeyBoardState: $enableHandleKeyBoardState")
        if (!enableHandleKeyBoardState) {
            return
        }
        // A hide event while a requested keyboard is still pending is ignored, so the input is not
        // switched to the hidden-keyboard state too early.
        if (pendingShow) {
            return
        }

        keyboardVisible = false
        inputGuideTimer.onKeyboardHidden(keyboardHeight)
        chatInputView.show()
        chatInputView.bringToFront()
        chatInputView.setPresentationState(PresentationState.KEYBOARD_HIDDEN)
        // Padding goes back to 0 once the keyboard is really gone.
        PaddingUtils.setBottomPadding(0, chatInputView)
    }


}
