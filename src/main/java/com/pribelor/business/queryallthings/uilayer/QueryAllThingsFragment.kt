/*
 * Builds a screen that combines a chat input, a copilot input and a browser container, and passes
 * keyboard height changes on to that screen's view. createView inflates the layout, checks that
 * four child views exist, wraps them in a binding and gives it to QueryAllThingsView together with
 * the dispatch function. onViewCreated registers this fragment with KeyboardHelper, whose show,
 * height and hide callbacks update three height counters and forward each height to the bound
 * view. The view model comes from ViewModelProvider with a factory built from this fragment.
 */
package com.pribelor.business.queryallthings.uilayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.queryallthings.uilayer.view.QueryAllThingsView
import com.pribelor.business.queryallthings.uilayer.viewmodel.QueryAllThingsViewModel
import com.pribelor.common.business.utility.input.copilot.CopilotInputView
import com.ss.android.common.utility.keyboard.KeyboardHeightListener
import com.ss.android.common.utility.keyboard.KeyboardHelper
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener
import com.ss.android.ui_standard.input.ChatInputView
import bz.QueryAllThingsUiState
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import databinding.FragmentQueryAllThingsBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.dispatch.UiEvent
import app.dispatch.ViewAction as CreateNoteAction

class QueryAllThingsFragment : BaseMVIFragment<QueryAllThingsUiState, QueryAllThingsView, QueryAllThingsViewModel>(), KeyboardHeightListener, KeyboardVisibilityListener {

    /**
     * Last height passed to onHeightChanged; onKeyboardHidden leaves it unchanged.
     */
    private var keyboardHeight = 0
    /**
     * Largest height seen since the keyboard was last shown; reset to 0 on hide.
     */
    private var maxKeyboardHeight = 0
    /**
     * Height from the first show after a hide; recorded only while it is still 0.
     */
    private var firstKeyboardHeight = 0
    /**
     * Pending delayed check started by the latest height change.
     */
    private var keyboardJob: Job? = null

    /**
     * The view gets the new height first, then the maximum is reset to this height whether it is
     * larger or smaller.
     */
    override fun onKeyboardShown(height: Int) {
        (boundView as QueryAllThingsView?)?.onKeyboardStateChanged(height)
        maxKeyboardHeight = height

        if (firstKeyboardHeight == 0) {
            firstKeyboardHeight = height
        }
    }

    override fun onHeightChanged(height: Int) {
        // Cancelling the earlier check means only the most recent height change can trigger the
        // delayed reset.
        keyboardJob?.cancel()
        (boundView as QueryAllThingsView?)?.onKeyboardStateChanged(height)
        keyboardHeight = height

        // maxKeyboardHeight grows while the keyboard is open; it is set on show and reset on hide.
        if (keyboardHeight >= maxKeyboardHeight) {
            // 记录最大高度
            maxKeyboardHeight = keyboardHeight
        }
        // Example: max is 800 and a height of 500 arrives; if no other change comes within 30 ms,
        // onHeightChanged(0) runs, max stays 800, the view gets 0 and the next check stops because
        // the height is 0.
        keyboardJob = lifecycleScope.launch {
            delay(30)
            if((keyboardHeight != maxKeyboardHeight) && (keyboardHeight != 0)) {
                onHeightChanged(0)
            }
        }
    }

    /**
     * Clearing both counters lets the next show start a fresh maximum and first height.
     */
    override fun onKeyboardHidden(height: Int) {
        (boundView as QueryAllThingsView?)?.onKeyboardStateChanged(height)
        firstKeyboardHeight = 0
        maxKeyboardHeight = 0
    }

    /**
     * Always returns false, whatever the action.
     */
    override fun interceptAction(action: CreateNoteAction): Boolean {
        return false
    }

    /**
     * Always returns false, whatever the event.
     */
    override fun handleCustomEvent(event: UiEvent): Boolean {
        return false
    }

    /**
     * A new provider is built on every access, but ViewModelProvider returns the instance already
     * stored for this owner.
     */
    override val viewModel: QueryAllThingsViewModel
        get() = ViewModelProvider(this, QueryAllThingsViewModelFactory(this))
            .get(QueryAllThingsViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KeyboardHelper.register(activity?.window, this, this)
    }

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?, dispatch: (CreateNoteAction) -> Unit): MVIView<QueryAllThingsUiState> {
        // Inflated with no parent, so the root's layout params from the XML are not applied here.
        val rootView = inflater.inflate(R.layout.fragment_query_all_things, null, false)
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        var missingId = R.id.chatInputView
        val chatInputView = ViewBindings.findChildViewById<ChatInputView>(rootView, R.id.chatInputView)
        if (chatInputView != null) {
            missingId = R.id.copilotInputView
            val copilotInputView = ViewBindings.findChildViewById<CopilotInputView>(rootView, R.id.copilotInputView)
            if (copilotInputView != null) {
                missingId = R.id.queryAllThingsBrowserFragmentContainer
                val browserContainer = ViewBindings.findChildViewById<FrameLayout>(
                    rootView,
                    R.id.queryAllThingsBrowserFragmentContainer
                )
                if (browserContainer != null) {
                    missingId = R.id.webBottomBarrier
                    val webBottomBarrier = ViewBindings.findChildViewById<Barrier>(rootView, R.id.webBottomBarrier)
                    if (webBottomBarrier != null) {
                        // The root is cast to ConstraintLayout; any other root type throws
                        // ClassCastException.
                        val binding = FragmentQueryAllThingsBinding(
                            rootView as ConstraintLayout,
                            chatInputView,
                            copilotInputView,
                            browserContainer,
                            webBottomBarrier
                        )
                        // childFragmentManager is passed as a lambda, so the view reads it only
                        // when it needs it.
                        val queryAllThingsView = QueryAllThingsView(binding, dispatch, { childFragmentManager }, this)
                        return queryAllThingsView
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names the first view that was
        // missing.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }
}
