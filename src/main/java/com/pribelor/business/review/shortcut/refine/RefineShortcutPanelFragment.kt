/*
 * Runs a panel that takes a RefineInput from IntentBundleCache by a Long key in its arguments,
 * passes it to the view model through RefineShortcutViewModelFactory, and returns a RefineOutput
 * to its host activity through the same cache. The input must be set in onCreate before the view
 * model is first created, because the factory reads it then. createView binds the inflated layout
 * into RefineShortcutView, and two chat events end the panel by setting a result and finishing the
 * activity.
 */
package com.pribelor.business.review.shortcut.refine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GEditText
import com.bytedance.android.ehi.ui.view.icon.PressImageView
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.review.shortcut.refine.uilayer.view.RefineShortcutView
import com.pribelor.business.review.shortcut.refine.uilayer.viewmodel.RefineShortcutViewModel
import com.ss.android.common.utility.context.IntentBundleCache
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.mvi.MVIView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import databinding.ReviewRefineShortcutBinding
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import ui.chat.ChatEvent
import ui.chat.UIState
import viewbinding.ViewFinder

class RefineShortcutPanelFragment :
    BaseMVIFragment<UIState, RefineShortcutView, RefineShortcutViewModel>() {

    /**
     * Supplied by the caller through IntentBundleCache; the fragment only stores it, and the
     * factory passes it unchanged to the view model.
     */
    data class RefineInput(
        val key: String,
        val isStudyRefine: Boolean,
        val lastUIState: UIState?,
        val commonQuestionEventTrackerParam: Map<String, Any?>
    )

    /**
     * Result sent back to the caller: the UI state to restore, if any, and what should happen once
     * the panel closes.
     */
    data class RefineOutput(
        val lastUIState: UIState?,
        val followAction: FollowAction
    ) {
        /**
         * SendMsg carries the input string from the event that closed the panel; SkipFollow means
         * nothing follows.
         */
        sealed interface FollowAction {
            data class SendMsg(val input: String) : FollowAction
            object SkipFollow : FollowAction
        }
    }

    /**
     * Null when there are no arguments or when the cached entry is not a RefineInput, because the
     * cast is a safe cast.
     */
    var input: RefineInput? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bundle.getLong yields 0 when the key is absent, so a missing key still reaches
        // removeObject.
        this.input =
            arguments?.getLong(REFINE_INPUT_KEY_KEY)?.let(IntentBundleCache::removeObject) as? RefineInput

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The callback is tied to the view lifecycle owner so it goes away with the view. The
        // owner already exists here, even though it is only published after this returns.
        viewLifecycleOwner.also {
            (activity as ComponentActivity?)?.onBackPressedDispatcher?.addCallback(
                it,
                RefineShortcutBackCallback(this)
            )
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Each access builds a new ViewModelProvider, but get returns the instance already held in
     * this fragment's ViewModelStore. The factory therefore runs only on the first access, and
     * later changes to input are not picked up.
     */
    override val viewModel: RefineShortcutViewModel get() {
        return ViewModelProvider(this, RefineShortcutViewModelFactory(this))
            .get(RefineShortcutViewModel::class.java)
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        reduce: (ViewAction) -> Unit
    ): MVIView<UIState> {
        // Not attached here; the container only supplies layout parameters.
        val root = inflater.inflate(
            R.layout.review_refine_shortcut_layout,
            container,
            false
        )
        // Bind the layout's views; the first one that is missing is reported by its id
        var missingId = R.id.addInfoDivider
        val addInfoDivider = ViewFinder.findChildViewById(R.id.addInfoDivider, root) as View?
        if (addInfoDivider != null) {
            missingId = R.id.addInfoInput
            val addInfoInput = ViewFinder.findChildViewById(R.id.addInfoInput, root) as GEditText?
            if (addInfoInput != null) {
                missingId = R.id.addInfoNavigationBar
                val addInfoNavigationBar =
                    ViewFinder.findChildViewById(R.id.addInfoNavigationBar, root) as GNavigation?
                if (addInfoNavigationBar != null) {
                    missingId = R.id.addInfoSendBtn
                    val addInfoSendBtn =
                        ViewFinder.findChildViewById(R.id.addInfoSendBtn, root) as PressImageView?
                    if (addInfoSendBtn != null) {
                        missingId = R.id.contentContainer
                        val contentContainer =
                            ViewFinder.findChildViewById(R.id.contentContainer, root) as GradientConstraintLayout?
                        if (contentContainer != null) {
                            // Reached only when all five lookups succeeded; the root cast throws
                            // ClassCastException if the layout's root is not a ConstraintLayout.
                            val uiBinding = ReviewRefineShortcutBinding(
                                root as ConstraintLayout,
                                addInfoDivider,
                                addInfoInput,
                                addInfoNavigationBar,
                                addInfoSendBtn,
                                contentContainer
                            )
                            // The lambda lets the view read childFragmentManager only when it
                            // needs it.
                            return RefineShortcutView(uiBinding, reduce, { childFragmentManager })
                        }
                    }
                }
            }
        }
        // missingId names the lookup that failed; for example, it is addInfoInput when the divider
        // was found but the input was not.
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(missingId)))
    }

    override fun handleCustomEvent(uiEvent: UiEvent): Boolean {
        logging.Logger.debug(TAG, "#handleUIEvent# $uiEvent")

        // True marks the event as handled here; every other event returns false.
        when (uiEvent) {
            is ChatEvent.GotoObleLiaEvent -> {
                // The extra holds what cacheObject returns, so the caller must read the
                // RefineOutput back through IntentBundleCache, as onCreate does with its input.
                val result = Intent().also {
                    it.putExtra(
                        DATA_KEY,
                        IntentBundleCache.cacheObject(
                            RefineOutput(
                                lastUIState = null,
                                followAction = RefineOutput.FollowAction.SendMsg(input = uiEvent.input)
                            )
                        )
                    )
                }
                // setResult has to come before finish for the result to be delivered. If the
                // fragment is detached, activity is null and neither call runs.
                activity?.setResult(Activity.RESULT_OK, result)
                activity?.finish()

                return true
            }

            is ChatEvent.ClosePageEvent -> {
                // Unlike the send case, the event's UI state is returned and no follow action is
                // requested.
                val result = Intent().also {
                    it.putExtra(
                        DATA_KEY,
                        IntentBundleCache.cacheObject(
                            RefineOutput(
                                lastUIState = uiEvent.uiState,
                                followAction = RefineOutput.FollowAction.SkipFollow
                            )
                        )
                    )
                }
                activity?.setResult(Activity.RESULT_OK, result)
                activity?.finish()

                return true
            }

            else -> return false
        }
    }

    /**
     * Returns false for every action, so none is intercepted here.
     */
    override fun interceptAction(uiAction: ViewAction): Boolean {
        return false
    }

    companion object {
        private const val TAG = "RefineShortcutPanel"
        const val DATA_KEY = "refine_short_cut_panel_output_key"
        /**
         * Argument key whose Long value is the IntentBundleCache key of the RefineInput.
         */
        const val REFINE_INPUT_KEY_KEY = "refine_short_cut_panel_input_key"
    }
}
