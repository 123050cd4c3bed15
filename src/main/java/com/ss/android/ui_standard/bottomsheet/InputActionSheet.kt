/*
 * A dialog-style bottom sheet holding one CommonInputView. On dismiss it reports the text through
 * the fragment result "inputResult", with a has_send flag that is true only when the send action
 * closed it. After the sheet has once been expanded, collapsing it dismisses it, except within one
 * second of resuming from pause. Input focus is asked for from posted tasks on resume and on each
 * regained window focus, and it is dropped while the sheet moves.
 */
package com.ss.android.ui_standard.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.GEditText
import com.renvenia.android.h.intelligence.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.common.utility.extension.putParcelableArg
import com.ss.android.ui_standard.actionsheet.BottomSheetParamFactory
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.android.ui_standard.input.CommonInputView
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal class InputActionSheet : DefaultGActionSheet(bindToTouchOutside = true, peekEnable = true) {
  internal var inputView: CommonInputView? = null
  /**
   * Set only by the send listener and reset in onViewCreated.
   */
  private var hasSent: Boolean = false

  private var keyboardJob: Job? = null

  companion object {}

  override fun onSheetStateChanged(newState: Int, isExpanded: Boolean) {
    super.onSheetStateChanged(newState, isExpanded)
    if (!wasExpanded && isExpanded) {
      wasExpanded = true
    }
    if (isExpanded) {
      // Expanding ends the post-resume protection window early.
      keyboardJob?.cancel()
    }
    // Only a collapse after an earlier expansion closes the sheet, and not while the protection
    // window is active.
    if (!isExpanded && wasExpanded && !keyboardProtecting) {
      this.dismissSheet()
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    keyboardJob?.cancel()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // With no input view this gives an empty string, so the result bundle always holds both keys.
    val inputStr = inputView?.getCurrentInput() ?: ""
    inputView?.setInputFocus(false)
    setFragmentResult("inputResult",
      bundleOf("input" to inputStr, "has_send" to hasSent)
    )
  }

  // 从 pause 恢复后的一小段时间内，收起不会关闭弹窗
  private var wasPaused = false
  /**
   * Set on the first expanded state and never reset afterwards.
   */
  private var wasExpanded = false
  private var keyboardProtecting = false

  override fun onResume() {
    super.onResume()
    if (wasPaused) {
      keyboardJob?.cancel()
      keyboardProtecting = true
      // The job only waits 1000 ms; invokeOnCompletion runs on both completion and cancellation,
      // so the flag is always cleared.
      keyboardJob = lifecycleScope.async {
        delay(1000)
      }.apply {
        invokeOnCompletion {
          keyboardProtecting = false
        }
      }
    }
    wasPaused = false
    // Passes whenever inputView exists; the focus task is posted, so it runs after onResume
    // returns.
    if (inputView?.hasFocusable() != null) {
      inputView?.post(ShowKeyboardTask(this))
    }
  }

  override fun onPause() {
    super.onPause()
    wasPaused = true
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    hasSent = false
    arguments?.getString("init_input")?.let { initInput ->
      inputView?.let { input ->
        input.lastInputLength = initInput.length
        // lastInputLength is set even for empty text; only non-empty text is written into the
        // field, with the cursor at its end.
        initInput.takeIf { it.isNotEmpty() }?.let { text ->
          (input.findCachedView(R.id.input) as GEditText?)
            ?.run {
              setText(text)
              setSelection(text.length)
            }
        }
      }
    }
    dialog?.window?.decorView?.viewTreeObserver?.addOnWindowFocusChangeListener(WindowFocusListener(this))

  }

  override fun generalChildViews(context: Context): List<Pair<View, LinearLayout.LayoutParams>> {
    inputView = CommonInputView(context = requireContext()).apply {
      setBackgroundResource(R.color.ui_standard_color_white)
      // hasSent is set before the dismiss, so onDismiss reports has_send as true.
      sendListener = {
        hasSent = true
        this@InputActionSheet.dismissSheet()
      }
    }

    addBehaviorCallback(object: SlideCallback() {
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Drag, settle and hide all drop input focus, not only a dismiss.
        if (newState == BottomSheetBehavior.STATE_DRAGGING
          || newState == BottomSheetBehavior.STATE_SETTLING
          || newState == BottomSheetBehavior.STATE_HIDDEN) {
          inputView?.setInputFocus(false)
        }
      }
    })
    return listOf(Pair(inputView!!, LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
    )))
  }

  init {
    // The dialog style with back press enabled is stored at construction, before any lifecycle
    // callback runs.
    val param = BottomSheetParamFactory.createDefaultParam().copy(style = BaseBottomSheetDialogFragment.Style.DIALOG, enableBackPress = true)
    this.putParcelableArg(param)
  }
}
