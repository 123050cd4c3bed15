/*
 * Switches the copilot area between the shortcut input view and the chat input field, driven by
 * shortcut-state changes, keyboard callbacks and explicit show calls. The init block hides both
 * views, registers this manager and its guide timer on the input view, and makes a tap on the
 * input view open the text input. updateState acts only on transitions from lastState: Empty to
 * shortcuts shows the field with the list and notifies the dependency, shortcuts to shortcuts only
 * refreshes the list, and shortcuts to Empty takes the field down. Keyboard callbacks do nothing
 * until a show method has enabled keyboard handling.
 */
package com.pribelor.business.fullpage

import com.android.kwdy.lgradient.GradientConstraintLayout
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.common.business.chatinput.model.KeyboardShowSource
import com.pribelor.common.business.chatinput.model.PresentationState
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.pribelor.common.business.utility.input.copilot.CopilotInputView
import com.pribelor.common.business.utility.input.copilot.InputGuideCallback
import com.pribelor.common.business.utility.input.copilot.InputGuideTimer
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.ss.android.common.utility.extension.hideView
import com.ss.android.common.utility.extension.showView
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.ui_standard.changeVisibilityWithAlpha
import com.renvenia.android.h.intelligence.R
import app.chatinput.config.ChatInputQuotation
import copilot.CopilotPreferences
import logging.Logger

/**
 * 功能描述：管理copilot的输入框的展示
 */

class CopilotStateManager(
  val copilotInputView: CopilotInputView,
  val editTextView: ChatInputView,
  val isAnswerContainerInScreen: () -> Boolean,
  val onInputViewShow: (String) -> Unit,
) : KeyboardVisibilityListener, InputGuideCallback {

  companion object {
    const val DEFAULT_STATE_INDEX = 0
  }

  /**
   * Stays false until showInputWithQuotation or showInputWithList runs, and nothing in this class
   * sets it back to false, so keyboard events are handled from then on.
   */
  var keyboardHandlingEnabled = false

  var uiState: UIState? = null

  val inputGuideTimer = InputGuideTimer(InputGuideTimer.DEFAULT_DURATION)

  /**
   * Set by each show method; showInputWithList always resets it to free_dialogue_entrance.
   */
  var currentScene = "free_dialogue_entrance"

  init {
    hideView(editTextView)
    hideView(copilotInputView)
    copilotInputView.copilotStateProvider = this
    copilotInputView.inputGuideTimer = inputGuideTimer
    copilotInputView.setInputViewClickListener {
      CopilotPreferences.markToolsUsed()
      showInputWithQuotation(quotation = "", scene = "free_dialogue_entrance")
    }
  }

  var lastState: ShortCutState = ShortCutState.Empty
  var inputShown = false

  fun updateState(state: ShortCutState) {
    Logger.d("CopilotStateManager", "call updateState, targetState:$state, lastState: $lastState")
    // Equal states are ignored, so a repeated call does no work and leaves the timer running.
    if (state == lastState)
      return

    // The timer is reset on any change to Empty, before the when block, whatever lastState was.
    if (state == ShortCutState.Empty) {
      // stop the guide countdown and reset it to its initial state
      val timer = inputGuideTimer
      timer.countDownTimer?.cancel()
      timer.countDownTimer = null
      timer.remainingDuration = timer.duration
      timer.stateListener.onStateChange(timer.idleState)
    }

    Logger.d("CopilotStateManager", "state change, lastState: $lastState, targetState: $state")
    when (state) {
      is ShortCutState.CommonShortCuts -> {
        // Only Empty to shortcuts notifies the dependency through onInputReady; from any other
        // previous state nothing is shown, but the new state is still stored.
        when (lastState) {
          ShortCutState.Empty -> {
            showInputWithList(show = true, notifyCallback = true, shortcuts = state.shortCutList)
          }
          is ShortCutState.CommonShortCuts -> {
            showInputWithList(show = false, notifyCallback = false, shortcuts = state.shortCutList)
          }
          else -> Unit
        }
      }
      ShortCutState.Empty -> {
        if (lastState is ShortCutState.CommonShortCuts) {
          // Any running animation is cancelled before the field is hidden, and translation and
          // bottom padding go back to zero so the next show starts from the same layout.
          editTextView.animate().cancel()
          editTextView.dismissFromHost()
          hideView(editTextView)
          editTextView.translationY = 0f
          PaddingUtils.setBottomPadding(0, editTextView)
          copilotInputView.showShortcuts(emptyList())
          inputShown = false
          showOrHideCheckAnswerView(false)
        }
      }
      else -> Unit
    }

    // Stored only after the transition, so the when block above compares against the previous
    // state.
    lastState = state
  }

  override fun onKeyboardShown(keyboardHeight: Int) {
    Logger.d("CopilotStateManager", "onSoftKeyboardShow, enableHandleKeyBoardState: $keyboardHandlingEnabled")
    if (keyboardHandlingEnabled.not()) {
      return
    }
    // With the keyboard up, the shortcut view is hidden, and the field is raised above its
    // siblings in keyboard-visible presentation; the timer is told the keyboard height.
    hideView(copilotInputView)
    showView(editTextView)
    editTextView.bringToFront()
    editTextView.setPresentationState(PresentationState.KEYBOARD_VISIBLE)
    inputGuideTimer.onKeyboardShow(keyboardHeight)
  }

  override fun onKeyboardHidden(keyboardHeightInit: Int) {
    Logger.d("CopilotStateManager", "onSoftKeyboardHide, enableHandleKeyBoardState: $keyboardHandlingEnabled")
    if (keyboardHandlingEnabled.not()) {
      return
    }
    // When the keyboard goes down the field stays visible, with only its presentation and bottom
    // padding changing; the shortcut view is not shown again here.
    inputGuideTimer.onKeyboardHide(keyboardHeightInit)
    showView(editTextView)
    editTextView.bringToFront()
    editTextView.setPresentationState(PresentationState.KEYBOARD_HIDDEN)
    PaddingUtils.setBottomPadding(0, editTextView)
  }

  fun showInputWithQuotation(quotation: String, scene: String) {
    keyboardHandlingEnabled = true
    currentScene = scene
    editTextView.animate().cancel()
    editTextView.alpha = 1f
    showView(editTextView)
    editTextView.bringToFront()
    copilotInputView.showShortcuts(emptyList())
    // A non-empty quotation is attached; an empty one clears any earlier quotation by passing
    // null.
    if (quotation.length > 0) {
      editTextView.setQuotation(ChatInputQuotation(quotation))
    } else {
      editTextView.setQuotation(null)
    }
    hideView(copilotInputView)
    editTextView.setPresentationState(PresentationState.KEYBOARD_VISIBLE)
    // The callback gets the scene before the keyboard is requested.
    onInputViewShow(scene)
    inputShown = true
    editTextView.showKeyboard(KeyboardShowSource.USER_TAP)
  }

  /**
   * Unlike showInputWithQuotation, this keeps the field in keyboard-hidden presentation, does not
   * request the keyboard and leaves inputShown unchanged.
   */
  fun showInputWithList(show: Boolean, notifyCallback: Boolean, shortcuts: List<String>) {
    keyboardHandlingEnabled = true
    currentScene = "free_dialogue_entrance"
    editTextView.animate().cancel()
    editTextView.alpha = 1f
    showView(editTextView)
    editTextView.bringToFront()
    editTextView.setPresentationState(PresentationState.KEYBOARD_HIDDEN)
    PaddingUtils.setBottomPadding(0, editTextView)
    copilotInputView.showShortcuts(shortcuts)
    showOrHideCheckAnswerView(false)
    if (notifyCallback) {
      copilotInputView.dependency?.onInputReady()
    }
  }

  fun showOrHideCheckAnswerView(show: Boolean) {
    Logger.d("CopilotStateManager"," showOrHideCheckAnswerView show: $show")
    val view = copilotInputView.findCachedViewById(R.id.checkAnswerBtn) as GradientConstraintLayout
    // Uses the same 400 ms fade as the check-answer callback.
    view.changeVisibilityWithAlpha(show, 400)
  }
}
