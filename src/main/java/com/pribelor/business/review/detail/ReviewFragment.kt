/*
 * Hosts the review detail MVI view and keeps its keyboard layout in step with the IME. Keyboard
 * shown, hidden and height callbacks go to the view, and a short delayed check collapses a
 * shrinking height to zero. A GotoRefinePanelEvent opens the refine shortcut panel activity. The
 * fragment waits for its result, takes the output object back out of IntentBundleCache, and
 * dispatches it as GetRefinePanelOutput. Page end and view teardown push HIDDEN and DESTROYED
 * voice states to the chat input.
 */
package com.pribelor.business.review.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import app.event.GetRefinePanelOutput
import app.event.GotoRefinePanelEvent
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.review.shortcut.refine.RefineShortcutPanelActivity
import com.pribelor.business.review.shortcut.refine.RefineShortcutPanelFragment
import com.pribelor.common.business.chatinput.core.ChatInputVoiceHostState
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.ss.android.common.utility.context.IntentBundleCache
import com.ss.android.common.utility.context.PermissionHandlerHost
import com.ss.android.common.utility.edgetoedge.createActivityImeHeightResolver
import com.ss.android.common.utility.keyboard.KeyBoardDetectorCompat
import com.ss.android.common.utility.keyboard.KeyboardHeightListener
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import databinding.ReviewDetailBinding
import event.ReviewUIState

class ReviewFragment : BaseMVIFragment<ReviewUIState, ReviewDetailView, ReviewViewModel>(),
    KeyboardVisibilityListener, KeyboardHeightListener {
    /**
     * Holds the height from the first onKeyboardShown since the last hide, and is reset to 0 by
     * onKeyboardHidden.
     */
    private var firstKeyboardHeight: Int = 0
    private var currentKeyboardHeight: Int = 0
    /**
     * Largest height seen since the last zero height, which the delayed check compares against.
     */
    private var maxKeyboardHeight: Int = 0

    /**
     * Pending 30 ms check, cancelled on every height change so that only the latest height is
     * checked.
     */
    private var keyboardJob: Job? = null

    /**
     * ViewModelProvider keeps one instance per fragment store, so the factory only runs on the
     * first access.
     */
    override val viewModel: ReviewViewModel
        get() = ViewModelProvider(this, ReviewViewModelFactory(this)).get(ReviewViewModel::class.java)

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        reduce: (ViewAction) -> Unit
    ): MVIView<ReviewUIState> {
        val binding =
            ReviewDetailBinding.inflate(inflater, null, false)
        // Fragment manager is passed as a lambda, so it is read when the view needs it rather than
        // now.
        return ReviewDetailView(binding, reduce) { childFragmentManager }
    }

    override fun interceptAction(action: ViewAction): Boolean {
        // Always false, so this fragment claims no view action.
        return false
    }

    override fun handleCustomEvent(uiEvent: UiEvent): Boolean {
        if (uiEvent is GotoRefinePanelEvent) {
            // Runs in lifecycleScope so the suspended wait for the activity result is cancelled
            // along with the fragment lifecycle.
            lifecycleScope.launch {
                val context = requireContext()
                // The input object stays in the cache and the intent carries only the returned
                // key.
                val inputKey = IntentBundleCache.cacheObject(
                    RefineShortcutPanelFragment.RefineInput(
                        key = uiEvent.key,
                        isStudyRefine = uiEvent.isStudyRefine,
                        lastUIState = uiEvent.lastUIState,
                        commonQuestionEventTrackerParam = uiEvent.trackerParam,
                    )
                )
                val intent = Intent(context, RefineShortcutPanelActivity::class.java)
                intent.putExtra(
                    "refine_short_cut_panel_input_key",
                    inputKey
                )
                // If the activity is not a PermissionHandlerHost, the coroutine ends without
                // opening the panel, while the event still counts as handled.
                val activity = requireActivity() as? PermissionHandlerHost ?: return@launch
                val result = activity.launcher.startActivityForResultSuspend(intent, 1)
                // A null result dispatches nothing, while a result without usable output still
                // dispatches, with a null refinePanelOutput.
                if (result != null) {
                    val output = result.intent?.let {
                        // A missing extra reads as -1, and the cast gives null if nothing or
                        // another type comes back.
                        IntentBundleCache.removeObject(
                            it.getLongExtra("refine_short_cut_panel_output_key", -1L)
                        )
                    } as? RefineShortcutPanelFragment.RefineOutput
                    dispatchUiAction(
                        GetRefinePanelOutput(
                            shortcutKey = uiEvent.key,
                            refinePanelOutput = output
                        )
                    )
                }
            }
            // Consumed at once, before the launched coroutine finishes.
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The visibility callback always reports the keyboard as hidden to the chat input, unless
        // the callback is delayed.
        KeyBoardDetectorCompat.observeHeightChangeByVersion(
            window = activity?.window,
            listener = this,
            visibilityListener = this,
            visibilityCallback = { isDelay ->
                if (isDelay) {
                    return@observeHeightChangeByVersion
                }
                (boundView as ReviewDetailView?)?.binding?.chatInputView?.onKeyboardVisibilityChanged(false)
            },
            heightResolver = activity?.run {
                // With no activity, the identity lambda passes the raw height through unchanged.
                this.createActivityImeHeightResolver()
            } ?: { it }
        )
    }

    override fun onKeyboardShown(keyboardHeight: Int) {
        (boundView as ReviewDetailView?)?.onHeightChanged(keyboardHeight)
        // Only the first height of each shown period is recorded.
        if (firstKeyboardHeight == 0) {
            firstKeyboardHeight = keyboardHeight
        }
    }

    override fun onKeyboardHidden(keyboardHeight: Int) {
        (boundView as ReviewDetailView?)?.onHeightChanged(keyboardHeight)
        firstKeyboardHeight = 0
    }

    override fun onDestroyView() {
        (boundView as ReviewDetailView?)?.rootView?.findViewById<ChatInputView>(R.id.chatInputView)?.dispatchVoiceState(
            ChatInputVoiceHostState.DESTROYED)
        super.onDestroyView()
    }

    override fun onPageEnd() {
        (boundView as ReviewDetailView?)?.rootView?.findViewById<ChatInputView>(R.id.chatInputView)?.dispatchVoiceState(
            ChatInputVoiceHostState.HIDDEN)
        super.onPageEnd()
    }

    /**
     * Example: 320 gives max 320, and a following 280 leaves current 280 ≠ 320, so 30 ms later
     * this is called with 0, which forwards 0 and resets max. A rise from 300 to 320 matches max
     * and does nothing.
     */
    override fun onHeightChanged(height: Int) {
        keyboardJob?.cancel()
        (boundView as ReviewDetailView?)?.onHeightChanged(height)
        currentKeyboardHeight = height
        // A zero height resets max and schedules no check, which also ends the recursive call from
        // the job.
        if (height == 0) {
            maxKeyboardHeight = 0
            return
        }
        // Uses >= so that a repeat of the peak still counts as the maximum.
        if (height >= maxKeyboardHeight) {
            maxKeyboardHeight = height
        }
        // If the height has not reached the largest one seen shortly after, treat the keyboard as closed
        keyboardJob = lifecycleScope.launch {
            delay(30)
            // The check sees only the height from the latest call, because any newer change
            // cancels this job first.
            if (currentKeyboardHeight != maxKeyboardHeight && currentKeyboardHeight != 0) {
                onHeightChanged(0)
            }
        }
    }
}
