/*
 * Connects a query screen's view binding to an MVI store. It hosts a browser fragment, turns
 * input-view callbacks into actions passed to reduce, and carries out one-off UI events. render
 * compares each new state with the previous one kept in lastState, so the copilot input panel is
 * updated and web notifications are sent only when those fields change. Web notifications go to
 * the fragment's webview through WebNotifier.sendEvent as "app.notifyPageRefresh". Keyboard height
 * changes resize a bottom gap view, are forwarded to the input manager, and a tooltip anchor
 * rectangle is supplied to the browser fragment.
 */
package com.pribelor.business.queryallthings.uilayer.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import bz.FeedbackEvent
import bz.LogEvent
import bz.NotifyPageRefreshEvent
import bz.QueryAllThingsUiState
import bz.ReportMoreEvent
import bz.SendMessageEvent
import bz.ShowObleLiaEvent
import bz.ShowMoreDialogEvent
import bz.SubmitFeedbackEvent
import bz.TextToolEvent
import bz.TrackEvent
import com.bytedance.common.utility.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.queryallthings.uilayer.InputViewManager
import com.pribelor.business.queryallthings.uilayer.QueryAllThingsBrowserFragment
import com.pribelor.common.business.utility.input.copilot.CopilotInputView
import com.pribelor.common.business.utility.input.copilot.CopilotState
import com.ss.android.business.web.tooltips.TooltipAnchorProvider
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.keyboard.KeyboardListener
import com.ss.android.common.utility.ui.ViewSizeUtils
import com.ss.android.common.utility.utils.ActivityUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.infrastructure.downgrade.AvailableChecker
import com.ss.android.infrastructure.downgrade.AvailableChecker.isEnabled
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.service.ppl.ObleLiaEvent
import com.ss.android.ui_standard.actionsheet.ActionSheetTemplates as ActionSheetFactory
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.android.ui_standard.widgets.ActionItemView
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.mvi.MVIView
import app.dispatch.ViewAction as CreateNoteAction
import app.dispatch.UiEvent
import databinding.FragmentQueryAllThingsBinding as QueryAllThingsBinding
import logging.AppLogger
import jsbridge.JsBridge as WebNotifier
import org.json.JSONObject
import app.common.core.ui.base.view.ViewUtils as ViewClickHelper
import oblelia.PPLServiceProxy

/**
 * reduce is the only route for actions out of this view. It is also handed to the browser fragment
 * as its eventListener, so web-side events reach the same store.
 */
class QueryAllThingsView(
    private val binding: QueryAllThingsBinding,
    reduce: (CreateNoteAction) -> Unit,
    private val fragmentManagerProvider: () -> FragmentManager,
    private val lifecycleOwner: LifecycleOwner
): MVIView<QueryAllThingsUiState>(
    fragmentManagerProvider,
    reduce,
), CopilotInputView.Callback, TooltipAnchorProvider, KeyboardListener {

    private val context: Context = binding.root.context
    /**
     * Null until the first render, so on that first call every non-null field counts as changed.
     */
    private var lastState: QueryAllThingsUiState? = null

    /**
     * Built on first access, which happens in init when the copilot dependency is set.
     */
    private val inputViewManager: InputViewManager by lazy {
        InputViewManager(binding.copilotInputView, binding.chatInputView)
    }

    /**
     * Reuses the fragment already registered under the tag, for example one the fragment manager
     * restored, or else creates a new one. Either way the listener and tooltip provider are
     * reattached to this view instance.
     */
    private val browserFragment = ((fragmentManagerProvider()?.findFragmentByTag("queryAllThingsBrowserFragmentContainer")
            as? QueryAllThingsBrowserFragment) ?: QueryAllThingsBrowserFragment()).apply {
        eventListener = reduce
        tooltipHelper.setProvider(this@QueryAllThingsView)
    }

    init {
        // Adds the fragment only when none is registered under the tag, so the container never
        // gets a second instance. The tag must match the one looked up above.
        if(fragmentManagerProvider()?.findFragmentByTag("queryAllThingsBrowserFragmentContainer") == null) {
            fragmentManagerProvider()?.beginTransaction()
                ?.add(
                    R.id.queryAllThingsBrowserFragmentContainer,
                    browserFragment,
                    "queryAllThingsBrowserFragmentContainer"
                )
                ?.commit()
        }

        inputViewManager.copilotInputView.setDependency(this)
        inputViewManager.editTextView.setListeners(
            onSend = { content, scene, checkSyllabusId ->
                val obleLiaEvent = when {
                    // A null or empty scene, such as "", means the text was typed on the keyboard.
                    // Any other scene counts as a quick-select ask. Each send dispatches the
                    // message action first and then a tracking action.
                    scene.isNullOrEmpty() -> ObleLiaEvent.CHAT_EVENT_CUSTOM_SOLVING_PAGE_KEYBOARD
                    else -> ObleLiaEvent.QUICK_SELECT_ASK
                }
                reduce(
                    SendMessageEvent(
                        params = SendMessageEvent.Params(
                            obleLiaEvent = obleLiaEvent,
                            scene = scene,
                            text = content,
                        )
                    )
                )
                reduce(
                    TrackEvent(
                        "send_message",
                        "allthings_solution_tools"
                    )
                )
            },
            onFocus = { scene ->
                reduce(LogEvent("allthings_solution_tools", mapOf("position" to scene)))
                reduce(TrackEvent(
                    "focus_free_dialogue",
                    "allthings_solution_tools"
                ))
            }
        )
    }

    /**
     * Carries out one-off events from the store. Event types not listed here are ignored.
     */
    override fun handleEffect(uiEvent: UiEvent) {
        when(uiEvent) {
            is ShowMoreDialogEvent -> {
                val fManager = fragmentManagerProvider()
                if (fManager != null) {
                    // Declared before it is assigned because the click handlers built inside the
                    // content lambda refer to the sheet. Those handlers run only after show, by
                    // which time the assignment has happened.
                    lateinit var moreDialog: DefaultGActionSheet
                    moreDialog = ActionSheetFactory.createDefaultSheetWithContent(
                        ActionSheetFactory.Content.Custom { context ->
                            LinearLayout(context).apply layout@{
                                orientation = LinearLayout.VERTICAL
                                val bottomMargin = ViewExtensions.getDimenPx(R.dimen.ui_standard_action_item_bottom_margin)
                                setPadding(0, 0, 0, bottomMargin)

                                // share
                                if (AvailableChecker.Feature.SHARE.isEnabled()) {
                                    ActionItemView(context).apply {
                                        setRightArrowVisible(false)
                                        setTitle(R.string.ui_standard_share)
                                        ActionItemView.setIconResource(this, R.drawable.common_share_icon)
                                        // A false or null shareEnabled only dims the item to half
                                        // opacity. The click listener below is attached either
                                        // way.
                                        if (uiEvent.shareEnabled != true) {
                                            alpha = 0.5f
                                        }
                                        ViewClickHelper.setClickListener(this) {
                                            reduce(
                                                ReportMoreEvent(
                                                    uiEvent.params.questionId,
                                                    uiEvent.params.shareInfo,
                                                    (ActivityUtils.findActivity(this) as? BaseActivity)?.getCurrentPageInfo(),
                                                    (ActivityUtils.findActivity(this) as? BaseActivity)?.getFromPageInfo()
                                                )
                                            )
                                            moreDialog.dismiss()
                                        }
                                        this@layout.addView(this)
                                    }
                                }
                                // feedback
                                if (AvailableChecker.Feature.FEEDBACK.isEnabled()) {
                                    ActionItemView(context).apply {
                                        setRightArrowVisible(false)
                                        setTitle(R.string.flutter_feedback)
                                        ActionItemView.setIconResource(this, R.drawable.ui_standard_feedback)
                                        ViewClickHelper.setClickListener(this) {
                                            reduce(FeedbackEvent(uiEvent.params.questionId, uiEvent.params.from))
                                            moreDialog.dismiss()
                                        }
                                        this@layout.addView(this)
                                    }
                                }
                            }
                        },
                        false
                    )
                    moreDialog.show(fManager, "more_option")
                }
            }

            is SubmitFeedbackEvent -> {

                // Builds the payload for the feedback submit page, which is passed as a JSON
                // string. from_source is fixed to "more" and hideQuestion to 0.
                val jsonData = JSONObject()
                    .put("questionId", uiEvent.questionId)
                    .put("from", uiEvent.from)
                    .put("from_source", "more")
                    .put("hideQuestion", 0)

                LynxWidgetDelegate.launchFeedbackSubmitPage(
                    context,
                    jsonData.toString()
                )
            }

            is ShowObleLiaEvent -> {
                // The chat scene is turned into a string with String.valueOf, and null is passed
                // for two of the arguments.
                PPLServiceProxy.openObleLiaDialog(
                    fragmentManagerProvider(),
                    uiEvent.params.obleLiaEvent,
                    uiEvent.params.text,
                    uiEvent.params.scene,
                    uiEvent.params.payload,
                    java.lang.String.valueOf(uiEvent.chatInfo.scene()),
                    uiEvent.params.extra,
                    null,
                    uiEvent.chatInfo,
                    null,
                )
            }

            is NotifyPageRefreshEvent -> {
                val event = uiEvent.data
                val webView = browserFragment.webview
                // Skipped when the fragment has not yet created its webview.
                if (webView != null) {
                    WebNotifier.sendEvent(webView, "app.notifyPageRefresh", event)
                }
            }

            is TextToolEvent -> {
                // Opens the input prefilled with the event's text under the "text_tool" scene.
                inputViewManager.openInput(uiEvent.content, "text_tool")
            }

            else -> {

            }
        }
    }

    /**
     * Reacts only to fields that differ from the previous render, so a repeated state sends
     * nothing.
     */
    override fun render(state: QueryAllThingsUiState) {
        if (state.copilotState != lastState?.copilotState) {
            // The locals shadow the outer names. The target is compared with the input manager's
            // own recorded state, so a transition it already applied is skipped.
            // Collapsed→Expanded and Expanded→Expanded show shortcuts, Expanded→Collapsed hides
            // the panel, and any other change is only recorded.
            val lastState = inputViewManager.copilotState
            val state = state.copilotState
            AppLogger.d("InputViewManager", "call updateState, targetState:$state, lastState: $lastState")
            if (state != lastState) {
                AppLogger.d("InputViewManager", "state change, lastState: $lastState, targetState: $state")
                if (state is CopilotState.Expanded) {
                    if (lastState == CopilotState.Collapsed) {
                        // 收起-展开
                        inputViewManager.copilotInputView.showShortcuts(state.data)
                    } else if (lastState is CopilotState.Expanded) {
                        // 展开-展开
                        inputViewManager.copilotInputView.showShortcuts(state.data)
                    }
                } else if (state == CopilotState.Collapsed) {
                    if (lastState is CopilotState.Expanded) {
                        // 展开-收起
                        inputViewManager.copilotInputView.hide(true)
                    }
                }
                // Recorded whichever branch ran, so the next comparison starts from this target.
                inputViewManager.copilotState = state
            }
        }

        // The single solve event is wrapped in a one-element list and serialized to a JSON string,
        // so the page always receives a list. A null event sends nothing.
        if (state.solveEvent != lastState?.solveEvent && state.solveEvent != null) {
            val webView = browserFragment.webview
            val jsObj = JSONObject()
            jsObj.put("type", "all_things_sse_event")
            jsObj.put("allThingsEventList", GsonUtils.toJson(listOf(state.solveEvent)))
            WebNotifier.sendEvent(webView, "app.notifyPageRefresh", jsObj)
        }

        // The status is sent as its toString text. A null status sends nothing.
        if (state.sseStatus != lastState?.sseStatus && state.sseStatus != null) {
            val webView = browserFragment.webview
            val jsObj = JSONObject()
            val status = state.sseStatus
            jsObj.put("type", "all_things_sse_done")
            jsObj.put("allThingsSSEStatus", status.toString())
            WebNotifier.sendEvent(webView, "app.notifyPageRefresh", jsObj)
        }

        // Saved after all comparisons, so the next render diffs against this state.
        lastState = state
    }

    override fun onTutorEntranceClicked() {

    }

    override fun onInputAction(action: CopilotState.Action) {

    }

    override fun onInputHidden() {

    }

    override val rootView: View
        get() {
        return binding.root
    }

    /**
     * The top edge is 42dp in pixels plus the status bar height. At density 3 with a 72px bar that
     * gives 126 + 72 = 198. The rectangle spans the full screen width and ends at the web
     * container's top edge.
     */
    override fun getAnchorRect(): Rect {
        val top = DimenUtils.dip2Px(BaseApplication.getInstance(), 42)
            .toInt() + ScreenUtils.getAppStatusBarHeight()
        return Rect(
            0,
            top,
            ScreenUtils.getAppScreenWidth(),
            binding.queryAllThingsWebFragmentContainer.top
        )
    }

    /**
     * A height of 0 means the keyboard is hidden, and any other value is its visible height. The
     * bottom gap takes the same height, so the web content sits above the keyboard and the gap
     * collapses to 0 when it hides.
     */
    override fun onKeyboardStateChanged(height: Int) {
        if (height == 0) {
            inputViewManager.onSoftKeyboardHide(height)
        } else {
            inputViewManager.onSoftKeyboardShow(height)
        }
        ViewSizeUtils.setHeight(binding.webFragmentBottomGap, height)
    }

}
