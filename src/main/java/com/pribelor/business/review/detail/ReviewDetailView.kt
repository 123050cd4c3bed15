/*
 * Builds the review result screen from an embedded browser fragment and a chat input panel, and
 * handles one-off UI events. The init block attaches the fragment, reusing one already found by
 * tag, sends its events to reduce, and configures the chat input so it starts hidden. The panel's
 * visibility depends on three shared fields: copilotActive comes from render, keyboardHeight from
 * onHeightChanged, and hasQuotation from the tooltip ask event, the input listener and the
 * open-chat reset. Each of these entry points re-checks the fields, so calls can arrive in any
 * order. ReviewChatInputListener calls back into this view for state and reduce.
 */
package com.pribelor.business.review.detail

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.chatinput.config.ChatInputProductTrackingContext
import app.chatinput.config.ChatInputQuotation
import app.chatinput.config.DefaultChatInputConfigurations
import com.bytedance.common.utility.UIUtils
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.chatinput.model.KeyboardHiddenMode
import com.pribelor.common.business.chatinput.model.PresentationState
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.ss.android.business.web.tooltips.TooltipAnchorProvider
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.findActivity
import com.ss.android.common.utility.keyboard.KeyboardHeightListener
import com.ss.android.common.utility.ui.PaddingUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.ui_standard.actionsheet.ActionSheetTemplates
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.mvi.MVIView
import databinding.ReviewDetailBinding
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import jsbridge.JsBridge
import oblelia.PPLServiceProxy
import kotlin.jvm.internal.Ref
import logging.Logger
import org.json.JSONObject
import app.event.ClickFeedbackEvent
import app.event.CustomToolTipsAskAIEvent
import app.event.OpenChatEvent
import app.event.RefineResultEvent
import app.event.RefreshMainWebMsgs
import app.event.ShowMoreDialogUIEvent
import event.ReviewUIState

class ReviewDetailView(
    val binding: ReviewDetailBinding,
    reduce: (action: ViewAction) -> Unit,
    val fragmentManagerProvider: () -> FragmentManager
) : MVIView<ReviewUIState>(fragmentManagerProvider, reduce), TooltipAnchorProvider, KeyboardHeightListener {
    /**
     * Looking up the tag first lets a recreated view reuse the fragment the manager already holds
     * instead of creating a second one.
     */
    val browserFragment = (fragmentManagerProvider()?.findFragmentByTag("reviewBrowserFragmentContainer")
        as? ReviewBrowserFragment) ?: ReviewBrowserFragment()

    val context = binding.root.context
    var copilotActive = false
    var hasQuotation = false
    var keyboardHeight = 0
    /**
     * Used only to detect changes; starting as null means a first state without CommonShortCuts
     * counts as no change.
     */
    var lastUiState: ReviewUIState? = null

    init {
        // Events from the web fragment are fed straight into the same reduce this view uses.
        browserFragment.onEventListener = reduce
        browserFragment.tooltipsHelper.setProvider(this)

        val fragmentManager = fragmentManagerProvider()
        // The fragment is added only when none with this tag exists; the tag must match the lookup
        // above.
        if (fragmentManager?.findFragmentByTag("reviewBrowserFragmentContainer") == null) {
            fragmentManagerProvider()?.let { manager ->
                val transaction = manager.beginTransaction()
                transaction.add(
                    R.id.reviewBrowserFragmentContainer,
                    browserFragment,
                    "reviewBrowserFragmentContainer"
                )
                transaction.commit()
            }
        }

        // buildPageInfo reads context, which is initialized above, so this config can be built
        // inside init.
        val chatInputConfig = DefaultChatInputConfigurations.createDefault(
            keyboardHiddenMode = KeyboardHiddenMode.PRESERVE_COMPOSER,
            placeholder = context.getString(R.string.home_search_input_placeholder),
            voiceRecognitionBizScene = "study_review",
            productTrackingContext = buildPageInfo(this)
        ).copy(showsAddButton = true)
        binding.chatInputView.applyConfiguration(chatInputConfig, false)
        binding.chatInputView.listener = ReviewChatInputListener(reviewView = this)
        // The panel starts hidden; render or a tooltip ask event makes it visible later.
        binding.chatInputView.setPresentationState(PresentationState.KEYBOARD_HIDDEN)
        binding.chatInputView.setVisibility(View.GONE)
    }

    override fun handleEffect(event: UiEvent) {
        if (event is ShowMoreDialogUIEvent) {
            fragmentManagerProvider()?.let { fragmentManager ->
                val dialogRef = Ref.ObjectRef<DialogFragment>()
                val dialog = ActionSheetTemplates.createTemplateSheet(
                    template = ActionSheetTemplates.ActionSheetTemplate.ContentTemplate(
                        contentViewGenerator = ShowMoreDialogHandler(
                            event = event,
                            view = this,
                            dialogRef = dialogRef
                        )
                    ),
                    fullscreen = false
                )
                dialogRef.element = dialog
                dialog.show(fragmentManager, "more_option")
            }
        }
        // The feedback page gets questionId and from from the event, plus fixed "more" source and
        // hideQuestion 1.
        if (event is ClickFeedbackEvent) {
            val params = JSONObject()
                .put("questionId", event.questionId)
                .put("from", event.from)
                .put("from_source", "more")
                .put("hideQuestion", 1)
                .toString()
            LynxWidgetDelegate.launchFeedbackSubmitPage(context, params)
        }
        // After the chat dialog opens, the draft, quotation and attachments are cleared and the
        // panel is dismissed.
        if (event is OpenChatEvent) {
            val fragmentManager = fragmentManagerProvider()
            val data = event.chatData
            PPLServiceProxy.openObleLiaDialog(
                fragmentManager,
                data.chatEvent,
                data.explainText,
                data.refText,
                null,
                event.handler.getQuestionId().toString(),
                data.pageType,
                null,
                event.handler,
                null
            )
            // Resetting hasQuotation stops a later keyboard show from bringing the panel back.
            hasQuotation = false
            binding.chatInputView.setText("")
            binding.chatInputView.setQuotation(null)
            binding.chatInputView.setAttachments(emptyList())
            binding.chatInputView.dismissFromHost()
            binding.chatInputView.setPresentationState(PresentationState.KEYBOARD_HIDDEN)
        }
        if (event is RefreshMainWebMsgs) {
            val data = event.data
            browserFragment.webView?.let { webView ->
                JsBridge.sendEvent(webView, "app.notifyPageRefresh", data)
            }
        }
        // Ask-AI from a tooltip sets the selected text as the quotation and marks hasQuotation, so
        // onHeightChanged keeps the panel visible once the keyboard opens.
        if (event is CustomToolTipsAskAIEvent) {
            val text = event.content
            hasQuotation = true
            // 0 equals View.VISIBLE.
            binding.chatInputView.setVisibility(0)
            binding.chatInputView.setQuotation(ChatInputQuotation(text))
            binding.chatInputView.setText("")
            binding.chatInputView.setPresentationState(PresentationState.KEYBOARD_VISIBLE)
            // Posting queues the task on the view's message queue, so it runs after the state
            // changes above.
            binding.chatInputView.post(KeyboardShowTask(this))
        }
        // The refine result is sent under the same event name as page refreshes, tagged with type
        // "study_guide_refine_result".
        if (event is RefineResultEvent) {
            browserFragment.webView?.let { webView ->
                val refineResultEvent = JSONObject()
                refineResultEvent.put("type", "study_guide_refine_result")
                refineResultEvent.put("key", event.key)
                refineResultEvent.put("msg", event.msg)
                Logger.d(
                    "ReviewView",
                    "receive RefineResultEvent, data: ${GsonUtils.toJsonString(refineResultEvent)}"
                )
                JsbridgeEventHelper.sendEvent("app.notifyPageRefresh", refineResultEvent, webView)
            }
        }
    }

    /**
     * Acts only when the copilot flag changes between states; identical repeated states leave the
     * panel alone.
     */
    override fun render(viewState: ReviewUIState) {
        val isCopilotActive = viewState.inputViewState is ShortCutState.CommonShortCuts
        if (isCopilotActive != (lastUiState?.inputViewState is ShortCutState.CommonShortCuts)) {
            copilotActive = isCopilotActive
            // Cases: inactive hides the panel and clears hasQuotation; active with the keyboard
            // closed shows it hidden-keyboard; active with a quotation shows it with the keyboard
            // state; active with the keyboard up and no quotation hides it.
            if (!isCopilotActive) {
                hasQuotation = false
                binding.chatInputView.dismissFromHost()
                binding.chatInputView.setVisibility(View.GONE)
            } else if (keyboardHeight <= 0 || hasQuotation) {
                binding.chatInputView.setVisibility(View.VISIBLE)
                binding.chatInputView.setPresentationState(
                    if (keyboardHeight > 0) {
                        PresentationState.KEYBOARD_VISIBLE
                    } else {
                        PresentationState.KEYBOARD_HIDDEN
                    }
                )
            } else {
                binding.chatInputView.setVisibility(View.GONE)
            }
        }
        // Stored after the comparison so that the next render compares against this state.
        lastUiState = viewState
    }

    override val rootView: View
        get() = binding.root

    // Area from 42dp below the status bar down to the top of the top view.
    override fun getAnchorRect(): Rect {
        // Example: a 24px status bar at density 2 gives top = 84 + 24 = 108; the rect spans the
        // full screen width.
        return Rect(
            0,
            UIUtils.dip2Px(BaseApplication.getAppContext(), 42f).toInt() + ScreenUtils.getAppStatusBarHeight(),
            ScreenUtils.getAppScreenWidth(),
            binding.topView.top
        )
    }

    /**
     * A height above 0 means the keyboard is open; both the panel and the bottom view are padded
     * by that height.
     */
    override fun onHeightChanged(height: Int) {
        keyboardHeight = height
        binding.chatInputView.onKeyboardVisibilityChanged(height > 0)
        PaddingUtils.setBottomPadding(height, binding.chatInputView)
        // With the keyboard open, the panel shows only for a quotation; a keyboard opened for
        // other input hides it.
        if (height > 0 && hasQuotation) {
            binding.chatInputView.setVisibility(View.VISIBLE)
            binding.chatInputView.setPresentationState(PresentationState.KEYBOARD_VISIBLE)
        } else if (height > 0) {
            binding.chatInputView.setVisibility(View.GONE)
        } else {
            binding.chatInputView.setPresentationState(PresentationState.KEYBOARD_HIDDEN)
            // With the keyboard closed, the panel stays only while copilot is active.
            binding.chatInputView.setVisibility(if (copilotActive) View.VISIBLE else View.GONE)
        }
        PaddingUtils.setBottomPadding(height, binding.bottomView)
    }

    companion object {
        /**
         * Blank or missing page names fall back: page to "review_result_page" and fromPage to "".
         */
        fun buildPageInfo(view: ReviewDetailView): ChatInputProductTrackingContext {
            val activity = findActivity(view.context) as? BaseActivity
            return ChatInputProductTrackingContext(
                page = activity?.currentPageInfo?.pageName?.takeIf { !it.isBlank() } ?: "review_result_page",
                fromPage = activity?.fromPageInfo?.pageName?.takeIf { !it.isBlank() } ?: ""
            )
        }
    }
}
