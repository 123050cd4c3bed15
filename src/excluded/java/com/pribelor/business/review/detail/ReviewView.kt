/*
 * Hosts the review detail screen as an MVI view. It attaches a browser fragment, wires the chat
 * and copilot inputs through InputViewManager, and turns user actions into events passed to
 * reduce. handleUiEvent takes one-off events and routes each by type to an action sheet, the
 * feedback page, analytics, the web view bridge or the quotation input. renderState forwards only
 * copilot state changes. Keyboard height changes are split into hide for zero and show for any
 * other height, then used to pad the keyboard container.
 */
package com.pribelor.business.review.detail

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bytedance.common.utility.m_2
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.input.copilot.CopilotInputView
import com.pribelor.common.business.utility.input.copilot.CopilotState
import com.ss.android.business.web.tooltips.TooltipHost
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.dimenPx
import com.ss.android.common.utility.keyboard.KeyboardHeightListener
import com.ss.android.common.utility.ui.KeyboardPadding
import com.ss.android.common.utility.utils.ActivityUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.service.ppl.ObleLiaEvent
import com.ss.android.ui_standard.actionsheet.ActionSheetFactory
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.android.ui_standard.widgets.ActionSheetItem
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.mvi.MviView
import ez.ReviewBinding
import fz.AskAboutTextEvent
import fz.ChatAskEvent
import fz.CopilotSendEvent
import fz.DialogueToolsEvent
import fz.FeedbackEvent
import fz.ObleLiaEvent2
import fz.RefineResultEvent
import fz.ReportEvent
import fz.ReviewUiState
import fz.ShareEvent
import fz.ShowMoreEvent
import fz.WebRefreshEvent
import gm0.CreateNoteAction
import gm0.ReviewEvent
import logging.AppLogger
import lb0.WebBridge
import org.json.JSONObject
import q3.ViewClickHelper
import ve0.Analytics

class ReviewView(
    val binding: ReviewBinding,
    reduce: (CreateNoteAction) -> Unit,
    val fragmentManager: () -> FragmentManager?,
    val lifecycleOwner: LifecycleOwner,
) : MviView<Nothing, ReviewUiState, ReviewEvent>(fragmentManager, reduce), CopilotInputView.Listener, TooltipHost,
    KeyboardHeightListener {

    private val context = binding.root.context

    /**
     * Built on first access, which happens in init; its constructor hides both input views.
     */
    private val inputViewManager: InputViewManager by lazy {
        InputViewManager(
            binding.copilotInputView, binding.chatInputView
        )
    }

    /**
     * Created with every ReviewView, given the same reduce callback and registered with this view
     * as a provider.
     */
    private val browserFragment = ReviewBrowserFragment().also {
        it.reduce = reduce
        it.providerRegistry.register(this)
    }

    override fun getContentView(): View {
        return binding.root
    }

    init {
        val imContainer = fragmentManager()
        // The fragment is added only when no fragment with this tag exists, so a recreated view
        // does not attach a second browser; a null manager adds nothing.
        if (imContainer?.findFragmentByTag(BROWSER_FRAGMENT_TAG) == null) {
            val browser = fragmentManager()?.beginTransaction()
            if (browser != null) {
                with(browser) {
                    add(R.id.reviewBrowserFragmentContainer, browserFragment, BROWSER_FRAGMENT_TAG)
                    commit()
                }
            }
        }

        inputViewManager.copilotInputView.setDependency(this)
        // A non-empty question is reported as QUICK_SELECT_ASK, otherwise
        // STUDY_GUIDE_BOTTOM_INPUT; for example, id "q1" with a null question gives
        // STUDY_GUIDE_BOTTOM_INPUT. A tool click wraps its position in a map under "position".
        inputViewManager.editTextView.setup(
            onSend = { questionId, question, picData ->
                reduce(
                    ObleLiaEvent2(
                        ObleLiaEvent2.Args(
                            if (question.isNullOrEmpty().not()) ObleLiaEvent.QUICK_SELECT_ASK else ObleLiaEvent.STUDY_GUIDE_BOTTOM_INPUT,
                            questionId,
                            question
                        )
                    )
                )
            },
            onToolClick = {
                reduce(
                    DialogueToolsEvent(
                        "dialogue_tools",
                        mapOf("position" to it)
                    )
                )
            }
        )
    }

    override fun onLiveTutorEntrance() {

    }

    /**
     * Uses separate is checks rather than when, so an event matching several branches would run
     * each of them.
     */
    override fun handleUiEvent(uiEvent: ReviewEvent) {
        if (uiEvent is ShowMoreEvent) {
            // Without a fragment manager the sheet is never built or shown.
            fragmentManager()?.let { manager ->
                lateinit var moreDialog: DefaultGActionSheet
                moreDialog =
                    ActionSheetFactory.create(ActionSheetFactory.Config.CustomView { context ->
                        LinearLayout(context).apply {
                            orientation = LinearLayout.VERTICAL
                            setPadding(
                                0,
                                0,
                                0,
                                dimenPx(R.dimen.ui_standard_action_item_bottom_margin)
                            )

                            // 分享
                            if (AvailableChecker.isAvailable(AvailableChecker.Feature.SHARE)) {
                                val item = ActionSheetItem(context).apply {
                                    this.setDivider(false)
                                    this.setTitle(R.string.ui_standard_share)
                                    this.setIcon(1f, R.drawable.common_share_icon)
                                    // A share that is not enabled is only drawn at half opacity;
                                    // clicking it still sends ShareEvent.
                                    if (uiEvent.shareEnabled != true) {
                                        alpha = 0.5f
                                    }
                                }
                                ViewClickHelper.setClickListener(item) {
                                    val info = uiEvent.info
                                    // Current and source page info are null when the hosting
                                    // activity is not a BaseActivity.
                                    reduce(
                                        ShareEvent(
                                            info.id,
                                            info.from,
                                            (ActivityUtils.getActivity(item) as? BaseActivity)?.currentPageInfo,
                                            (ActivityUtils.getActivity(item) as? BaseActivity)?.fromPageInfo
                                        )
                                    )
                                    moreDialog.dismiss()
                                }
                                addView(item)
                            }

                            // 反馈
                            if (AvailableChecker.isAvailable(AvailableChecker.Feature.FEEDBACK)) {
                                val item = ActionSheetItem(context).apply {
                                    this.setDivider(false)
                                    this.setTitle(com.renvenia.android.h.intelligence.R.string.flutter_feedback)
                                    this.setIcon(1f, R.drawable.ui_standard_feedback)
                                }
                                ViewClickHelper.setClickListener(item) {
                                    val info = uiEvent.info
                                    reduce(ReportEvent(info.id, info.source))
                                    moreDialog.dismiss()
                                }
                                addView(item)
                            }
                        }
                    }, false)
                moreDialog.show(manager, "more_option")
            }
        }
        if (uiEvent is FeedbackEvent) {
            // The feedback page receives a fixed from_source of "more" and hideQuestion 1
            // alongside the question id and origin.
            val json = JSONObject()
                .put("questionId", uiEvent.questionId)
                .put("from", uiEvent.from)
                .put("from_source", "more")
                .put("hideQuestion", 1)
                .toString()
            LynxWidgetDelegate.launchFeedbackSubmitPage(context, json)
        }
        if (uiEvent is ChatAskEvent) {
            Analytics.report(
                fragmentManager(),
                uiEvent.args.source,
                uiEvent.args.id,
                uiEvent.args.question,
                pageName = uiEvent.track.pageName().toString(),
                enterFrom = uiEvent.args.scene,
                track = uiEvent.track
            )
        }

        // Until the browser fragment has a web view, this event is dropped.
        if (uiEvent is WebRefreshEvent) {
            val json = uiEvent.json
            browserFragment.webview?.let {
                WebBridge.sendEvent(it, "app.notifyPageRefresh", json)
            }
        }

        if (uiEvent is AskAboutTextEvent) {
            inputViewManager.openWithQuotation(uiEvent.quotation, "text_tool")
        }

        // Also sent under the event name app.notifyPageRefresh, but through JsbridgeEventHelper
        // with type "study_guide_refine_result", key and msg; it is dropped if there is no web
        // view yet.
        if (uiEvent is RefineResultEvent) {
            browserFragment.webview?.let {
                val jsonObject = JSONObject()
                jsonObject.put("type", "study_guide_refine_result")
                jsonObject.put("key", uiEvent.key)
                jsonObject.put("msg", uiEvent.msg)
                AppLogger.d(
                    "ReviewView",
                    "receive RefineResultEvent, data: ${GsonUtils.toJson(jsonObject)}"
                )
                JsbridgeEventHelper.sendEvent("app.notifyPageRefresh", jsonObject, it)
            }
        }
    }

    /**
     * Null before the first render, so the first non-null copilot state always reaches the
     * manager.
     */
    private var lastUiState: ReviewUiState? = null
    override fun renderState(state: ReviewUiState) {
        // Skips the manager when only other fields of the UI state change; the manager also
        // ignores repeated states.
        if (state.copilotState != lastUiState?.copilotState) {
            inputViewManager.updateState(state.copilotState)
        }
        lastUiState = state
    }

    /**
     * Only the action's text is carried into the event.
     */
    override fun onCopilotAction(action: CopilotState.Action) {
        reduce(CopilotSendEvent(action.text))
    }

    /**
     * Area where tooltips may appear: full screen width, from 42 converted by m_2.a plus the
     * status bar height, down to the top of the content container.
     */
    override fun getVisibleRect(): Rect {
        return Rect(
            0,
            m_2.a(BaseApplication.context(), 42).toInt() + ScreenUtils.statusBarHeight(),
            ScreenUtils.screenWidth(),
            binding.contentContainer.top,

            )
    }

    override fun onPanelDismissed() {

    }

    /**
     * Height 0 is treated as the keyboard closing. Any other value, such as 600, counts as shown
     * and is passed on so the chat input is padded by that height.
     */
    override fun onKeyboardHeightChanged(showingHeight: Int) {
        when (showingHeight) {
            0 -> {
                inputViewManager.onSoftKeyboardHide(showingHeight)
            }

            else -> {
                inputViewManager.onSoftKeyboardShow(showingHeight)
            }
        }
        // Runs after the manager for both show and hide, so the container padding drops back when
        // the height is 0.
        KeyboardPadding.apply(binding.keyboardContainer, showingHeight)
    }

}

/**
 * Used both to add the browser fragment and to detect one already attached.
 */
const val BROWSER_FRAGMENT_TAG = "reviewBrowserFragmentContainer"
