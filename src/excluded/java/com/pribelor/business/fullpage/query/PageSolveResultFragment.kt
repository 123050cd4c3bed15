/*
 * Hosts the page-solve result screen. It builds a PageSolveResultView and a PageSolveViewModel,
 * and forwards each rendered PageSolveUiState to the H5 dispatchers; until the web content reports
 * ready, the state is cached instead. Effects from the view model become dialogs, navigation, web
 * messages, rewarded-ad flows and tracking. onViewCreated registers keyboard, back-press and
 * scroll-end listeners, plus a floating log window in debug mode, and then starts page solving
 * from the fragment arguments unless a prestarted session is attached. The ad callback, the
 * model-change panel and RequestUnlockEvent all end in requestUnlockAndContinue, which sends
 * PageSolveAction.RequestUnlock to the view model; the keyboard callbacks share scrollOffset and
 * keyboardHeight to pad and scroll the scroll view.
 */
package com.pribelor.business.fullpage.query

import activitystate.ActivityStateRegistry
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.f0_2
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.d0_2
import androidx.lifecycle.lifecycleScope
import logging.AppLogger
import chatentry.ChatPageLauncher
import chatentry.ChatRequest
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.debug.PageSolveDebugLogger
import com.pribelor.business.fullpage.debug.PageSolveEditRequestDebugLog
import com.pribelor.business.fullpage.debug.PageSolveLogFloatWindow
import com.pribelor.business.fullpage.debug.PageSolveLogLevel
import com.pribelor.business.fullpage.pagesolve.data.PageSolveRequest
import com.pribelor.business.fullpage.pagesolve.data.PageSolveSession
import com.pribelor.business.fullpage.pagesolve.ui.PageJsbDispatcher
import com.pribelor.business.fullpage.pagesolve.ui.PageQuestionStateDispatcher
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveAction
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveEffect
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveEffectWrapper
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveH5StateDispatcher
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveUiState
import com.pribelor.business.fullpage.pagesolve.ui.PageSolveViewModel
import com.pribelor.business.fullpage.pagesolve.ui.PageWebMessageSender
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotUIEvent
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch2.popup.showModelChangePanel
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.view.fullpage.FullPageResultHeaderProvider
import com.pribelor.business.fullpage.query.view.fullpage.FullPageResultHeaderState
import com.pribelor.business.fullpage.query.view.fullpage.HeaderImageSource
import com.pribelor.business.fullpage.query.view.fullpage.HeaderSourcePoint
import com.pribelor.business.fullpage.query.view.fullpage.preview.FullPageEditableQuestionArea
import com.pribelor.business.fullpage.query.view.fullpage.preview.FullPageHeaderPreviewDialog
import com.pribelor.business.fullpage.query.view.fullpage.preview.FullPagePreviewEditDisabledReason
import com.pribelor.business.fullpage.query.view.fullpage.preview.FullPagePreviewInput
import com.pribelor.business.fullpage.shortcut.checkanswer.CheckAnswerPanel
import com.pribelor.business.fullpage.uitls.SourceCorpusUtils
import com.pribelor.business.fullpage.widget.FeedbackRemainDialog
import com.pribelor.common.business.chatinput.core.ChatInputVoiceHostState
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.pribelor.common.business.utility.tosimage.TosImageConverter
import com.welsato.common.track.LogParams
import com.welsato.common.track.PageInfo
import com.ss.android.business.web.tooltips.ToolTipsTargetProvider
import com.ss.android.business.web.wrapper.WebGlobalParams
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.AdActivityStateListener
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.edgetoedge.imeHeightProvider
import com.ss.android.common.utility.extension.isViewVisible
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.topActivityOrSelf
import com.ss.android.common.utility.extension.withArguments
import com.ss.android.common.utility.keyboard.KeyBoardDetectorCompat
import com.ss.android.common.utility.keyboard.KeyboardHeightListener
import com.ss.android.common.utility.keyboard.KeyboardVisibilityListener
import com.ss.android.common.utility.ui.applyKeyboardPadding
import com.ss.android.common.utility.utils.CyroTorStabilityHelper
import com.ss.android.common.utility.utils.DebugUtils
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.components_api.ad_api.AdServiceDelegate
import com.ss.android.infrastructure.settings.AdPreloadDecisionManager
import com.ss.android.service.glivetutor.LiveTutorScheme
import com.ss.android.service.glivetutor.LiveTutorServiceDelegate
import com.ss.android.service.glivetutor.RateDialogType
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.ui_standard.nested.ScrollEndHelper
import com.ss.common.ehiaccount.provider.AccountProvider
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.mvi.IMviView
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import com.ss.commonbusiness.context.track.EventTracker
import com.ss.commonbusiness.feedback.rate.RateManager
import copilotguide.CopilotToolTipsGuide
import app.binding2.FullPageQueryResultBinding
import experiment.ExperimentService
import kotlinx.android.synthetic.main.fragment_page_solve_result.*
import kotlinx.coroutines.launch
import mvi.MviAction
import mvi.MviEvent
import org.json.JSONObject
import data.query.QueryPageData
import pagesolve.CopyResultEvent
import pagesolve.FinishPageEvent
import pagesolve.GotoAddInfoEvent
import app.event3.GotoLiveTutorPageEvent
import pagesolve.HeaderRestoredImageInput
import pagesolve.LaunchCheckAnswerSkuEvent
import pagesolve.LiveTutorStatusEvent
import pagesolve.MaskWatchAdEvent
import pagesolve.ModelSwitchEvent
import pagesolve.OpenSourceCorpusEvent
import app.event3.PlusMaskShowEvent
import app.event3.QueryResultState
import pagesolve.RefreshViewEvent
import pagesolve.RequestUnlockEvent
import pagesolve.ScrollToPositionEvent
import pagesolve.ShowCheckAnswerPanelEvent
import pagesolve.ShowCopilotGuideEvent
import pagesolve.ShowRateDialogEvent
import app.event3.ShowRemainDialogEvent
import pagesolve.StartChatEvent
import pagesolve.TrackAnswerStayEvent
import pagesolve.WebviewPositionEvent
import popup.PopupReporter
import rewardedad.AdPlacement
import com.pribelor.business.fullpage.query.RewardedAdCallback
import router.Router
import routeresult.RouteResultLauncher
import uieffect.DialogEffect
import uieffect.LoadingEffect
import uieffect.NavigationEffect
import uieffect.ToastEffect
import webhost.WebHostCallback
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction as CopilotUIAction

/**
 * The fragment is the MVI shell and also the keyboard, tooltip-target and web-host listener, so
 * createView passes it into PageSolveResultView twice. Many override methods near the end have
 * empty bodies or return fixed values.
 */
@Suppress("LargeClass")
class PageSolveResultFragment :
    BaseMVIFragment(),
    KeyboardVisibilityListener,
    KeyboardHeightListener,
    ToolTipsTargetProvider,
    WebHostCallback {

    /**
     * Last selected-question state seen by render, with the page-level preloadObserveData merged
     * in. render compares its isAnswerFinished flag with the new one so the finished runnable is
     * posted only on the transition. getRemainingContentHeight reads its bottomHeight.
     */
    var resultState: QueryResultState? = null

    /**
     * Mirrors preloadObserveData.webReady from the latest render. applyModelSwitch reads it to
     * decide whether to send a model badge now or hold the event in pendingModelChange.
     */
    var webReady = false

    /**
     * Page ids whose SHOW_MASK plus-mask event has already been reported. add returns false for a
     * repeat id, so each non-blank page id is reported at most once for the life of this fragment
     * instance.
     */
    val pageIdsWithPlusMaskReported: MutableSet<String> = LinkedHashSet()

    /**
     * Holds only the newest model switch that arrived while the web was not ready. render passes
     * it back to applyModelSwitch on every ready render, and applyModelSwitch clears it once it
     * gets past the readiness check.
     */
    var pendingModelChange: ModelSwitchEvent? = null

    /**
     * The preview dialog opened by the latest ShowFullPageHeaderPreview effect. Before a new
     * dialog replaces it, the previous instance gets g0(); the reference is also handed to g0()
     * and dropped in onDestroyView.
     */
    var headerPreviewDialog: FullPageHeaderPreviewDialog? = null

    // 总任务级激励广告保护，避免重复弹广告。
    var rewardedAdShowing = false

    /**
     * Created with null, and given true through l(true) when the view model emits
     * PageSolveEffect.PageUnlocked.
     */
    val pageUnlockState = d0_2<Boolean>(null)

    /**
     * Callback order for one ad: onAdShow records the start time and clears the reward flag,
     * onRewarded sets the flag, and onAdClosed reports the stay time and requests unlock only if
     * the flag is set. onAdFailed requests unlock whatever the flag says. Both onAdClosed and
     * onAdFailed release the rewardedAdShowing guard that MaskWatchAdEvent sets.
     */
    val rewardedAdCallback = object : RewardedAdCallback {
        // True only between onRewarded and the following onAdClosed. onAdShow, onAdFailed and
        // onAdClosed all reset it, so a reward from one ad cannot unlock on a later close.
        private var needUnlockPageByAd = false
        // Zero means no show has been recorded. It is set in onAdShow and reset after each close.
        private var adShowStartMillis = 0L

        override fun onAdClosed() {
            AppLogger.d(TAG, "onAdClosed needUnlockPageByAd:$needUnlockPageByAd")
            rewardedAdShowing = false
            // Example: a show at 10,000 ms and a close at 25,500 ms give 15,500. If onAdShow never
            // ran, 0 is reported instead of the full current time.
            val stayDuration = if (adShowStartMillis > 0L) {
                System.currentTimeMillis() - adShowStartMillis
            } else {
                0L
            }
            logInfo("rewarded ad closed, needUnlock=$needUnlockPageByAd, duration=$stayDuration, ${describeState()}")
            EventTracker.track(
                "page_stay_time",
                LogParams().apply {
                    put("page", "ad_landing_page")
                    put("from_page", "thread_solving_page")
                    put("question_id", getQuestionId())
                    put("duration", stayDuration)
                    // is_finish carries whether the reward was earned before the close.
                    put("is_finish", needUnlockPageByAd)
                },
                false
            )
            // Reset before the unlock request, so a later close with no new show reports a
            // duration of 0.
            adShowStartMillis = 0L
            // A close without a reward only releases the guard and logs; the page stays as the
            // view model had it.
            if (needUnlockPageByAd) {
                requestUnlockAndContinue("rewarded_ad_rewarded", false)
            }
            // Cleared after use, so a repeated close callback cannot request a second unlock.
            needUnlockPageByAd = false
        }

        override fun onRewarded() {
            // Unlock is deferred to onAdClosed. Here the view model only records a READ_INCENTIVE
            // plus-mask action with the DEFAULT error type.
            needUnlockPageByAd = true
            logInfo("rewarded ad earned reward, ${describeState()}")
            viewModelOrNull()?.handleAction(
                UIAction.AnswerViewUIAction.PlusMaskShowAction(
                    UIAction.AnswerViewUIAction.PlusMaskShowAction.EventType.READ_INCENTIVE,
                    UIAction.AnswerViewUIAction.PlusMaskShowAction.ErrorType.DEFAULT,
                    ""
                )
            )
        }

        // A failure reports READ_INCENTIVE with ERROR, then still asks the view model to unlock
        // with reason rewarded_ad_failed. The MaskWatchAdEvent catch path does the same with its
        // own reason.
        override fun onAdFailed(code: Int, errorMessage: String) {
            needUnlockPageByAd = false
            rewardedAdShowing = false
            logError("rewarded ad failed, code=$code, message=$errorMessage, ${describeState()}")
            viewModelOrNull()?.handleAction(
                UIAction.AnswerViewUIAction.PlusMaskShowAction(
                    UIAction.AnswerViewUIAction.PlusMaskShowAction.EventType.READ_INCENTIVE,
                    UIAction.AnswerViewUIAction.PlusMaskShowAction.ErrorType.ERROR,
                    ""
                )
            )
            requestUnlockAndContinue("rewarded_ad_failed", false)
        }

        override fun onAdShow() {
            // Start time used by onAdClosed for the page_stay_time duration.
            adShowStartMillis = System.currentTimeMillis()
            // Drops any reward flag left over from an earlier ad before this one is shown.
            needUnlockPageByAd = false
            logInfo("rewarded ad show, ${describeState()}")
            EventTracker.track(
                "page_show",
                LogParams().apply {
                    put("page", "ad_landing_page")
                    put("from_page", "thread_solving_page")
                    put("question_id", getQuestionId())
                },
                false
            )
        }

        // Clicks and skips change no state here; the outcome is decided by onRewarded, onAdClosed
        // and onAdFailed.
        override fun onAdClicked() {}

        override fun onAdSkipped() {}
    }

    /**
     * Registered with the ActivityStateRegistry of the attached activity in onAttach, and
     * unregistered in onDetach.
     */
    val dismissCallback = DismissCallback()

    /**
     * Set by PageSolveResultView through the lambda passed in createView. When true,
     * onKeyboardHide leaves the scroll position where it is instead of scrolling back by
     * scrollOffset.
     */
    var keepScrollPosition = false

    // 已挂载的预启动 session，存在时不再从参数启动 page_solve。
    var prestartedSession: PageSolveSession? = null

    /**
     * All web messages go through resultView().sendWebMessage. When the view is gone, resultView()
     * is null and the send does nothing.
     */
    val pageWebMessageSender by lazy {
        PageWebMessageSender { message -> resultView()?.sendWebMessage(message) }
    }

    /**
     * Reads the view model's current state on demand through the lambda instead of holding a copy,
     * so it always sees the latest value.
     */
    val pageQuestionStateDispatcher by lazy {
        PageQuestionStateDispatcher(pageWebMessageSender) { viewModelOrNull()?.getStateFlow()?.value }
    }

    /**
     * Shares the same sender as the question dispatcher. Its second lambda routes actions raised
     * by the web side into the view model.
     */
    val pageJsbDispatcher by lazy {
        PageJsbDispatcher(
            pageWebMessageSender,
            { viewModelOrNull()?.getStateFlow()?.value },
            { action -> viewModelOrNull()?.handleAction(action) }
        )
    }

    /**
     * Combines both dispatchers. render resets their bookkeeping when web readiness drops and
     * flushes their pending state when it returns.
     */
    val pageSolveH5StateDispatcher by lazy {
        PageSolveH5StateDispatcher(pageQuestionStateDispatcher, pageJsbDispatcher)
    }

    /**
     * Created only in debug mode in onViewCreated; onDestroyView detaches it and sets it back to
     * null.
     */
    var logFloatWindow: PageSolveLogFloatWindow? = null

    // 键盘弹出时为露出输入框额外滚动的距离
    var scrollOffset = INITIAL_VALUE

    /**
     * Last height from onKeyboardHeightChanged, used to work out the change in height.
     * onKeyboardHide does not reset it.
     */
    var keyboardHeight = 0

    /**
     * The nullable cast yields null when viewModel is null and throws if it holds another type.
     * createViewModel always supplies a PageSolveViewModel.
     */
    private fun viewModelOrNull(): PageSolveViewModel? = viewModel as PageSolveViewModel?

    private fun resultView(): PageSolveResultView? = mviView as PageSolveResultView?

    override fun onKeyboardShow(height: Int) {
        // The keyboard panel is updated on every show, even when no scroll follows.
        resultView()?.keyboardPanel?.updateKeyboardHeight(height)
        // Only the first show after a hide pads and scrolls; later show callbacks while
        // scrollOffset is non-zero only update the panel. Example: height 900 pads 900, scrolls
        // down 900 and stores 900 for onKeyboardHide to undo. A height of 0 leaves the offset at
        // 0.
        if (scrollOffset == 0) {
            scrollOffset = height
            applyKeyboardPadding(height, scrollView)
            scrollView.scrollBy(0, height)
        }
    }

    // Render 数据和状态
    override fun render(uiState: Any) {
        // Throws ClassCastException if the base class renders any other state type.
        val state = uiState as PageSolveUiState
        val ready = state.preloadObserveData.webReady
        webReady = ready
        val h5Dispatcher = pageSolveH5StateDispatcher
        // Dispatcher caches are touched only when readiness actually changes, not on every render.
        if (h5Dispatcher.webReady != ready) {
            PageSolveDebugLogger.log(
                "PageSolveH5StateDispatcher",
                "web ready changed ready=$ready, hasPending=${h5Dispatcher.pendingState != null}"
            )
            h5Dispatcher.webReady = ready
            // When the web side drops out of ready, every sent-record, pending queue and
            // last-value field in both dispatchers is emptied, so they start from blank
            // bookkeeping when the web becomes ready again.
            if (!ready) {
                val questionDispatcher = h5Dispatcher.questionStateDispatcher
                questionDispatcher.initialized = false
                questionDispatcher.lastSnapshot = null
                questionDispatcher.sentQuestionStates.clear()
                questionDispatcher.pendingQuestionStates.clear()
                val jsbDispatcher = h5Dispatcher.jsbDispatcher
                jsbDispatcher.lastSelectedQuestionId = null
                jsbDispatcher.sentModelBadges.clear()
                jsbDispatcher.sentAnswerChunks.clear()
                jsbDispatcher.sentRecommendQuestions.clear()
                jsbDispatcher.sentAddSuccess.clear()
                jsbDispatcher.sentCopilotAnchors.clear()
                jsbDispatcher.sentCopilotReplyChunks.clear()
                jsbDispatcher.sentCopilotReplyEnds.clear()
                jsbDispatcher.sentCopilotReplyErrors.clear()
                jsbDispatcher.sentSolutionStates.clear()
                jsbDispatcher.sentUnlockStates.clear()
                jsbDispatcher.sentPlusMasks.clear()
                jsbDispatcher.liveTutorEntries.clear()
                jsbDispatcher.lastWebviewPosition = null
                jsbDispatcher.lastWebviewVisible = null
            } else {
                // On turning ready, the cached state is taken and nulled before dispatch, so it is
                // flushed exactly once.
                h5Dispatcher.pendingState?.let { pending ->
                    h5Dispatcher.pendingState = null
                    h5Dispatcher.dispatch(pending)
                }
            }
        }
        // Replays a held model switch on every ready render; applyModelSwitch clears
        // pendingModelChange, so it runs once.
        if (ready) {
            pendingModelChange?.let { applyModelSwitch(it) }
        }
        val dispatcher = pageSolveH5StateDispatcher
        // By this point dispatcher.webReady equals ready. Before ready, only the newest state is
        // kept, overwriting any earlier pending one. On the render that turns ready, the flushed
        // pending state and then this state are both dispatched.
        if (!dispatcher.webReady) {
            dispatcher.pendingState = state
            PageSolveDebugLogger.log(
                "PageSolveH5StateDispatcher",
                "cache pending state before web ready " + PageSolveH5StateDispatcher.describe(state),
                PageSolveLogLevel.DEBUG
            )
        } else {
            dispatcher.dispatch(state)
        }
        // A blank selected id leaves RateManager.questionId at its previous value.
        val quizId = state.selectedQuestionId.takeIf { qid -> qid.isNotBlank() }
        if (quizId != null) {
            RateManager.questionId = quizId
            AppLogger.d(TAG, "sync rate question id=$quizId, selectedQid=${state.selectedQuestionId}")
        }
        val totalQuestionCount = state.questions.size
        if (totalQuestionCount > 0) {
            // Gives a 1-based position, falling back to 1 when the selected id is not in the list.
            // Example: ids [a, b, c] with b selected give 2, so fully_rank is "2" and fully_max is
            // "3".
            val currentQuestionIndex = state.questions
                .indexOfFirst { question -> question.questionId == state.selectedQuestionId }
                .takeIf { index -> index >= 0 }
                ?.let { index -> index + 1 }
                ?: 1
            (activity as? FullPageQueryResultActivity)?.let { resultActivity ->
                resultActivity.setPageId(state.pageId)
                // minOf keeps the rank no larger than the question count. The same two values go
                // into both extra-param maps and the page info.
                if (totalQuestionCount > 0 && currentQuestionIndex > 0) {
                    val maxQuestionCount = totalQuestionCount.toString()
                    val rankQuestionCount = minOf(currentQuestionIndex, totalQuestionCount).toString()
                    resultActivity.trackExtraParams.put("fully_max", maxQuestionCount)
                    resultActivity.trackExtraParams.put("fully_rank", rankQuestionCount)
                    resultActivity.pageExtraParams.put("fully_max", maxQuestionCount)
                    resultActivity.pageExtraParams.put("fully_rank", rankQuestionCount)
                    // Reuses the activity's existing PageInfo, or creates one named
                    // fully_solving_page, and adds both params to it.
                    resultActivity.fullySolvingPageInfo =
                        (resultActivity.fullySolvingPageInfo ?: PageInfo.create("fully_solving_page")).apply {
                            addParams("fully_max", maxQuestionCount)
                            addParams("fully_rank", rankQuestionCount)
                        }
                }
            }
        } else {
            (activity as? FullPageQueryResultActivity)?.setPageId(state.pageId)
        }
        // With no selected question the method returns here, so resultState keeps its previous
        // value.
        val questionState = state.getSelectedQuestionUiState() ?: return
        // Merges the page-level preload data into the per-question state so later readers see
        // webReady with it.
        val newState = questionState.copy(preloadObserveData = state.preloadObserveData)
        // Posts AnswerFinishedRunnable, one second later, only when the answer goes from
        // unfinished (or no earlier state) to finished. Later finished renders do not post it
        // again.
        if (newState.isAnswerFinished) {
            val currentState = resultState
            if (currentState == null || !currentState.isAnswerFinished) {
                scrollView.postDelayed(AnswerFinishedRunnable(this), 1000L)
            }
        }
        resultState = newState
    }

    /**
     * Returns true for PageSolveEffect and PageSolveEffectWrapper events, even when an inner case
     * does nothing, and false for everything else. Webview positions arrive in pixels and are
     * converted to dp with rounding, e.g. 300 px at density 2.75 gives 109.09 + 0.5, so 109.
     */
    override fun handleEvent(uiEvent: MviEvent): Boolean = when (uiEvent) {
        // 副作用
        is PageSolveEffect -> {
            when (uiEvent) {
                PageSolveEffect.Finish -> activity?.finish()

                PageSolveEffect.GoLogin -> AccountProvider.login(false, 3)

                PageSolveEffect.PageUnlocked -> pageUnlockState.l(true)

                PageSolveEffect.RefreshView -> resultView()?.handleEffect(RefreshViewEvent)

                PageSolveEffect.ShowGeneratingToast ->
                    toastHandler().handle(ToastEffect.Show(getString(R.string.toast_answer_is_generating)))

                is PageSolveEffect.DispatchWebviewPosition -> pageJsbDispatcher.notifyWebviewPosition(
                    (uiEvent.position / BaseApplication.getApp().resources.displayMetrics.density + 0.5f).toInt()
                )

                is PageSolveEffect.DispatchWebviewVisibility -> {
                    // Sends webview_visibility only when the value differs from the last one sent.
                    // The last value is reset to null when the web drops out of ready, so the
                    // first value after that is always sent.
                    val dispatcher = pageJsbDispatcher
                    val visible = uiEvent.visible
                    if (dispatcher.lastWebviewVisible != visible) {
                        dispatcher.lastWebviewVisible = visible
                        PageJsbDispatcher.logDebug("send webview_visibility visible=$visible")
                        dispatcher.sender.send(PageWebMessages.webviewVisibility(visible))
                    }
                }

                is PageSolveEffect.DispatchQuestionStemHeight -> {
                    // Heights of zero or below are replaced by 80.
                    pageJsbDispatcher.questionStemHeight = uiEvent.height.takeIf { height -> height > 0 } ?: 80
                }

                is PageSolveEffect.ShowUnlockError -> {
                    // The unlock error is logged and shown as a toast; the page stays open.
                    logError("page_solve unlock failed non-fatally, reason=${uiEvent.reason}")
                    toastHandler().handle(ToastEffect.Show(getString(R.string.gauth_tutor_connection_unstable)))
                }

                is PageSolveEffect.ShowFullPageHeaderPreview -> {
                    AppLogger.d(
                        TAG,
                        "show fullpage preview effect, editEnabled=${uiEvent.editEnabled}, " +
                            "editDisabledReason=${uiEvent.editDisabledReason}, selectedQuestionId=${uiEvent.selectedQuestionId}, " +
                            "pageId=${uiEvent.state.pageId}, questionCount=${uiEvent.state.questionBoxes.size}"
                    )
                    // Returns null when the image or the question boxes cannot form a usable
                    // preview, and then no dialog is opened.
                    val input = buildFullPagePreviewInput(
                        uiEvent.state,
                        uiEvent.selectedQuestionId,
                        uiEvent.editEnabled,
                        uiEvent.editDisabledReason
                    )
                    // A null input is only logged; the effect is still consumed.
                    if (input == null) {
                        AppLogger.d(TAG, "skip fullpage preview: failed to build preview input")
                    } else {
                        AppLogger.d(
                            TAG,
                            "open fullpage preview dialog, inputEditEnabled=${input.editEnabled}, " +
                                "inputEditDisabledReason=${input.editDisabledReason}, selectedQuestionId=${input.selectedQuestionId}, " +
                                "pageId=${input.pageId}, questionCount=${input.questions.size}"
                        )
                        // Runs only when a child fragment manager is obtained. A new dialog is
                        // created for each effect, and results picked in it are forwarded to the
                        // view model as actions.
                        runSafely({ childFragmentManager }, null)?.let { fragmentManager ->
                            headerPreviewDialog?.g0()
                            val dialog = FullPageHeaderPreviewDialog()
                            dialog.input = input
                            dialog.onResult = { result -> viewModelOrNull()?.handleAction(result) }
                            dialog.bindInput(input)
                            headerPreviewDialog = dialog
                            dialog.m0(fragmentManager, "FullPageHeaderPreviewDialog")
                        }
                    }
                }

                else -> Unit
            }
            // Every PageSolveEffect case, including those caught by the else branch, counts as
            // handled.
            true
        }

        is PageSolveEffectWrapper -> {
            // Generic toast, loading, dialog and navigation effects go to the base handlers.
            // Page-specific ones are handled below, and anything else falls through to the result
            // view.
            when (val event = uiEvent.event) {
                is ToastEffect -> toastHandler().handle(event)

                is LoadingEffect -> loadingHandler().handle(event)

                is DialogEffect -> dialogHandler().handle(event)

                is NavigationEffect -> navigationHandler().handle(event)

                is TrackAnswerStayEvent -> {
                    // Stay time is measured from the startTime of the last pageTrackManagerList
                    // entry. onPause sends the same action with the bottom tab track item instead
                    // of the event's.
                    viewModelOrNull()?.handleAction(
                        UIAction.PageStayAction(
                            getContentHeight(),
                            getViewportHeight(),
                            view?.height ?: 0,
                            event.trackItem,
                            System.currentTimeMillis() - (pageTrackManagerList?.lastOrNull()?.startTime ?: 0L)
                        )
                    )
                }

                is WebviewPositionEvent -> pageJsbDispatcher.notifyWebviewPosition(
                    (event.position / BaseApplication.getApp().resources.displayMetrics.density + 0.5f).toInt()
                )

                is CopyResultEvent -> {
                    // Sends notify_set_result_to_clipboard to the web with the selected question
                    // id. Nothing is sent when the view model has no state or the selected id is
                    // blank.
                    viewModelOrNull()?.getStateFlow()?.value?.let { latestState ->
                        val dispatcher = pageJsbDispatcher
                        val quizId = latestState.selectedQuestionId.takeIf { qid -> qid.isNotBlank() }
                        if (quizId != null) {
                            PageJsbDispatcher.logInfo("send notify_set_result_to_clipboard qid=$quizId")
                            dispatcher.sender.send(
                                buildMap {
                                    put("type", "notify_set_result_to_clipboard")
                                    PageWebMessages.putQuestionId(quizId, this)
                                }
                            )
                        }
                    }
                }

                is ScrollToPositionEvent -> {
                    // Uses integer thirds of the screen. Example: screen height 2000 gives a
                    // threshold of 400 * 3 = 1200. A target at 1500 with scrollY 200 is 1300
                    // below, so y is called with 1500 - 400 = 1100; closer targets are left alone.
                    val position = event.position
                    if (position - scrollView.scrollY >= ScreenUtils.getScreenHeight() / 5 * 3) {
                        val nestedScrollView: NestedScrollView? = scrollView
                        nestedScrollView?.y(position.toInt() - ScreenUtils.getScreenHeight() / 5)
                    }
                }

                is ShowCopilotGuideEvent -> showCopilotToolTipsGuide(event)

                is ShowRemainDialogEvent -> showRemainDialog(event)

                is CopilotUIEvent.ShowModelChangePanel -> {
                    // Choosing a model goes to applyModelSwitch, and the panel's second callback
                    // requests unlock with the reason it passes.
                    runSafely({ childFragmentManager }, null)?.let { fragmentManager ->
                        showModelChangePanel(
                            event.currentModel,
                            event.models,
                            fragmentManager,
                            "PageSolveModelChangePanel",
                            { applyModelSwitch(it) },
                            { requestUnlockAndContinue(it, false) }
                        )
                        // Sent after showModelChangePanel returns, and only when a fragment
                        // manager was available.
                        viewModelOrNull()?.handleAction(
                            PageSolveAction.ForwardUIAction(CopilotUIAction.ModelChangePanelShown)
                        )
                    }
                }

                /** 切换模型能力：更新 webview 数据 */
                is ModelSwitchEvent -> applyModelSwitch(event)

                /** 进入 LiveTutor 辅导页面 */
                is GotoLiveTutorPageEvent -> {
                    AppLogger.d(
                        TAG,
                        "handleGotoLiveTutorPageEvent: questionId=${event.info.questionId}, solutionId=${event.info.solutionId}"
                    )
                    // startLiveTutorPage suspends until the tutor page returns a result, so it
                    // runs in lifecycleScope and is cancelled with the fragment's lifecycle.
                    lifecycleScope.launch {
                        startLiveTutorPage(event)
                    }
                }

                is LiveTutorStatusEvent -> {
                    // Needs a live tutor entrance in the latest state, an entrance type and a
                    // non-null status response. A missing user id is sent as an empty string.
                    viewModelOrNull()?.getStateFlow()?.value?.let { latestState ->
                        val dispatcher = pageJsbDispatcher
                        val statusInfo = event.statusResp
                        val userId = AccountProvider.account.getUserId()
                        val entrance = PageJsbDispatcher.findLiveTutorEntrance(latestState)
                        if (entrance != null) {
                            val questionId = entrance.questionId
                            val entranceType = entrance.entranceType
                            if (entranceType != null && statusInfo != null) {
                                val payload = PageJsbDispatcher.LiveTutorEntryPayload(
                                    entranceType,
                                    userId ?: "",
                                    GsonUtils.toJson(statusInfo)
                                )
                                // Entries are de-duplicated per question id by payload equality:
                                // the same type, user and status JSON again sends nothing. The map
                                // is emptied when the web drops out of ready.
                                if (dispatcher.liveTutorEntries[questionId] != payload) {
                                    dispatcher.liveTutorEntries[questionId] = payload
                                    PageJsbDispatcher.logInfo(
                                        "send show_livetutor_entry qid=$questionId, entranceType=$entranceType"
                                    )
                                    dispatcher.sender.send(
                                        PageWebMessages.showLiveTutorEntry(
                                            statusInfo,
                                            entranceType,
                                            userId ?: "",
                                            questionId
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                is GotoAddInfoEvent -> {
                    // Handed to the result view from inside a lifecycleScope coroutine rather than
                    // directly.
                    lifecycleScope.launch {
                        resultView()?.handleEffect(event)
                    }
                }

                is ShowCheckAnswerPanelEvent -> {
                    // Actions raised inside the check-answer panel are forwarded to the view
                    // model.
                    runSafely({ childFragmentManager }, null)?.let { fragmentManager ->
                        CheckAnswerPanel.show(fragmentManager, event.payload) { action ->
                            viewModelOrNull()?.handleAction(action)
                        }
                    }
                }

                is LaunchCheckAnswerSkuEvent -> {
                    // requireActivity throws if the fragment is not attached when this event
                    // arrives.
                    LynxWidgetDelegate.launchSolveCheckAnswerSkuPage(requireActivity(), event.payload)
                }

                is OpenSourceCorpusEvent -> SourceCorpusUtils.openSourceCorpus(context, event.corpus)

                ShowRateDialogEvent -> RateManager.showRateDialog()

                /** 进入对话页 */
                is StartChatEvent -> {
                    // The chat opens from the top activity, or the application when there is none.
                    // ocr_subject falls back to an empty string, and the question id is null when
                    // the selected question has no meta.
                    val questionState = viewModelOrNull()?.getStateFlow()?.value?.getSelectedQuestionUiState()
                    val chatContext = BaseApplication.getApp().topActivityOrSelf()
                    val request = ChatRequest("", event.content)
                    val pageName = (BaseApplication.getApp().topActivityOrSelf() as? BaseActivity)
                        ?.currentPageInfo
                        ?.pageName
                    val pageProperties = mapOf(
                        "from_scene" to "ppl",
                        "ocr_subject" to (questionState?.questionMeta?.ocrSubject ?: "")
                    )
                    val questionId = questionState?.questionMeta?.questionId?.toString()
                    ChatPageLauncher.openChat(chatContext, request, pageName, pageProperties, questionId, null)
                }

                is MaskWatchAdEvent -> {
                    // 页面级激励广告收口：点击激励视图就展示激励广告，完整激励奖励才解锁完整解析。
                    logInfo("MaskWatchAdEvent, ${describeState()}")
                    // The guard is set before the ad is shown, so repeated taps while an ad is up
                    // are only logged. It is released in onAdClosed, in onAdFailed, or in the
                    // catch below.
                    if (rewardedAdShowing) {
                        logInfo("skip duplicate MaskWatchAdEvent: rewarded ad is showing, ${describeState()}")
                    } else {
                        rewardedAdShowing = true
                        // Uses the cached preload decision's placement id and type. Without one,
                        // it logs an error and falls back to AdPlacement.DEFAULT.
                        val cachedDecision = AdPreloadDecisionManager.getCachedDecision()
                        val placement = cachedDecision?.let {
                            AdPlacement(placementId = it.placementId, type = it.adType)
                        } ?: run {
                            logError("show rewarded ad without cached preload decision, ${describeState()}")
                            AdPlacement.DEFAULT
                        }

                        // Readiness is computed only for the log line; showAd is called whether or
                        // not it is true, and a throwing check counts as false.
                        val adReady = runCatching {
                            AdServiceDelegate.isAdReady(placement)
                        }.getOrElse {
                            logError("check rewarded ad ready failed: ${it.message}, ${describeState()}")
                            false
                        }
                        logInfo(
                            "show rewarded ad request, placementId=${placement.placementId}, type=${placement.type}, ready=$adReady, cachedDecision=${cachedDecision != null}, decisionReason=${cachedDecision?.reason.orEmpty()}, ${describeState()}"
                        )
                        // An exception from showAd mirrors onAdFailed: the guard is released,
                        // READ_INCENTIVE with ERROR is reported, and unlock is requested with
                        // reason rewarded_ad_show_failed.
                        try {
                            AdServiceDelegate.showAd(requireActivity(), placement, rewardedAdCallback)
                        } catch (e: Throwable) {
                            rewardedAdShowing = false
                            logError("show rewarded ad exception: ${e.message}, ${describeState()}")
                            viewModelOrNull()?.handleAction(
                                UIAction.AnswerViewUIAction.PlusMaskShowAction(
                                    UIAction.AnswerViewUIAction.PlusMaskShowAction.EventType.READ_INCENTIVE,
                                    UIAction.AnswerViewUIAction.PlusMaskShowAction.ErrorType.ERROR,
                                    ""
                                )
                            )
                            requestUnlockAndContinue("rewarded_ad_show_failed", false)
                        }
                    }
                }

                is RequestUnlockEvent -> requestUnlockAndContinue(event.reason, event.requireLockedNormalSolution)

                is PlusMaskShowEvent -> {
                    // Only SHOW_MASK events, compared by the enum's value, are de-duplicated per
                    // page id. Every other event type is always reported.
                    val shouldReport =
                        if (event.eventType == UIAction.AnswerViewUIAction.PlusMaskShowAction.EventType.SHOW_MASK.value) {
                            val pageId = viewModelOrNull()?.getStateFlow()?.value?.pageId ?: ""
                            // A blank page id cannot be tracked, so every such show is reported.
                            if (pageId.isNotBlank()) {
                                val firstReport = pageIdsWithPlusMaskReported.add(pageId)
                                if (!firstReport) {
                                    AppLogger.d(TAG, "skip duplicate full page plus mask show, pageId=$pageId")
                                }
                                firstReport
                            } else {
                                AppLogger.d(TAG, "report full page plus mask show without pageId")
                                true
                            }
                        } else {
                            true
                        }

                    // A report also tells AdPreloadDecisionManager that a rewarded mask was shown;
                    // skipped duplicates do not.
                    if (shouldReport) {
                        val map = mapOf(
                            "eventType" to event.eventType,
                            "errorType" to event.errorType,
                            "maskContentTag" to event.maskContentTag
                        )
                        PopupReporter.reportShowPopToServer(
                            "fullPageSolution",
                            "fullPageSolutionResultOverlay",
                            "fullPageOverlayRewardedAds",
                            GsonUtils.toJson(map)
                        )
                        AdPreloadDecisionManager.onRewardedMaskShown()
                    }
                }

                is FinishPageEvent -> activity?.finish()

                else -> resultView()?.handleEffect(event)
            }
            true
        }

        else -> false
    }

    /**
     * The view gets the binding, the reduce function, a setter for keepScrollPosition, this
     * fragment twice, and a header state restored from the arguments.
     */
    override fun createView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        reduce: (MviAction) -> Unit
    ): IMviView = PageSolveResultView(
        FullPageQueryResultBinding.inflate(inflater),
        reduce,
        { keep: Boolean -> keepScrollPosition = keep },
        this,
        this,
        createRestoredHeaderState()
    )

    /**
     * Padding always returns to 0 on hide.
     */
    override fun onKeyboardHide(height: Int) {
        resultView()?.keyboardPanel?.updateKeyboardHeight(height)
        applyKeyboardPadding(0, scrollView)
        // Undoes the scroll applied in onKeyboardShow. Example: an offset of 900 scrolls up 900
        // unless the view asked to keep its position.
        if (!keepScrollPosition) {
            scrollView.scrollBy(0, -scrollOffset)
        }
        // The reset runs either way, so the next show pads and scrolls again.
        scrollOffset = INITIAL_VALUE
    }

    /**
     * Log suffix built from the latest state. The fields are empty strings when there is no state.
     */
    fun describeState(): String {
        val state = viewModelOrNull()?.getStateFlow()?.value
        return "pageId=${state?.pageId.orEmpty()}, selectedQid=${state?.selectedQuestionId.orEmpty()}, questionId=${getQuestionId()}"
    }

    /**
     * Before the web is ready, the event is only stored and replayed by render later. A newer
     * event overwrites an older one.
     */
    fun applyModelSwitch(event: ModelSwitchEvent) {
        if (!webReady) {
            pendingModelChange = event
            return
        }
        // Cleared before the state lookup, so a switch arriving with no state or a blank selected
        // id is dropped rather than retried.
        pendingModelChange = null
        val latestState = viewModelOrNull()?.getStateFlow()?.value ?: return
        val dispatcher = pageJsbDispatcher
        // sendModelBadge receives the selected question id together with the event's model type,
        // status, source and stage state.
        val quizId = latestState.selectedQuestionId.takeIf { qid -> qid.isNotBlank() }
        if (quizId != null) {
            dispatcher.sendModelBadge(quizId, event.modelType, event.modelStatus, event.modelSource, event.stageState)
        }
    }

    /**
     * Content height minus viewport, offset and the selected question's bottomHeight, plus the
     * input bar height. Example: 5000 - 1800 - 2000 - 300 + 150 = 1050. The result can go negative
     * once the offset passes the end.
     */
    fun getRemainingContentHeight(offset: Int): Int {
        val height = getContentHeight() - getViewportHeight() - offset - (resultState?.bottomHeight() ?: 0)
        val inputEnter: ViewGroup? = copilotInputEnter
        return height + (inputEnter?.height ?: 0)
    }

    /**
     * These lines run before super.onCreate, so the global web parameter is already set when the
     * base class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val params = WebGlobalParams.params
        ExperimentService.getABConfig()
        params["result_page_more_action_enable"] = "0"
        super.onCreate(savedInstanceState)
    }

    /**
     * Tells the chat input the host is destroyed before the views are torn down, and disposes of
     * the preview dialog through g0().
     */
    override fun onDestroyView() {
        resultView()?.getContentView()?.findViewById<ChatInputView>(R.id.chatInputView)
            ?.dispatchVoiceState(ChatInputVoiceHostState.DESTROYED)
        headerPreviewDialog?.g0()
        headerPreviewDialog = null
        if (Build.VERSION.SDK_INT > 29) {
            val decorView = activity?.window?.decorView
            if (decorView != null) {
                f0_2.p(decorView, null)
            }
        }
        // Removes the float view from its parent and unregisters the window from both debug
        // loggers, so those loggers do not keep a reference to it after the view is gone.
        logFloatWindow?.let { window ->
            window.floatView?.let { floatView ->
                (floatView.parent as? ViewGroup)?.removeView(floatView)
            }
            window.isExpanded = false
            window.currentEntry = null
            window.isDragging = false
            window.hasMoved = false
            PageSolveDebugLogger.listeners.remove(window)
            PageSolveEditRequestDebugLog.listeners.remove(window)
            window.floatView = null
            window.currentEntry = null
            window.isExpanded = false
        }
        logFloatWindow = null
        // Clears the page-solve debug log for every destroyed view, in debug mode or not.
        PageSolveDebugLogger.clear()
        // Edit-request entries are cleared only when that log is enabled, under its own lock, and
        // listeners are notified after the lock is released.
        if (PageSolveEditRequestDebugLog.isEnabled()) {
            synchronized(PageSolveEditRequestDebugLog.lock) {
                PageSolveEditRequestDebugLog.entries.clear()
            }
            PageSolveEditRequestDebugLog.notifyChanged()
        }
        // super runs last so the view and its children are still available to the cleanup above.
        super.onDestroyView()
    }

    /**
     * The chat input gets HIDDEN on page end, while onDestroyView sends DESTROYED.
     */
    override fun onPageEnd() {
        resultView()?.getContentView()?.findViewById<ChatInputView>(R.id.chatInputView)
            ?.dispatchVoiceState(ChatInputVoiceHostState.HIDDEN)
        super.onPageEnd()
    }

    /**
     * Reports stay time on every pause, after super, using the same measurement as
     * TrackAnswerStayEvent but with the bottom tab track item.
     */
    override fun onPause() {
        super.onPause()
        viewModelOrNull()?.handleAction(
            UIAction.PageStayAction(
                getContentHeight(),
                getViewportHeight(),
                view?.height ?: 0,
                resultState?.questionMeta?.bottomTabTrackItem,
                System.currentTimeMillis() - (pageTrackManagerList?.lastOrNull()?.startTime ?: 0L)
            )
        )
        resultState = resultState?.copy()
    }

    /**
     * super runs first so the synthetic view references used below are bound.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In debug mode the float view is added only if it has no parent yet. Each logger gains
        // the window as a listener only when that logger is enabled and does not already hold it.
        if (DebugUtils.isDebugMode(BaseApplication.getApp())) {
            val window = PageSolveLogFloatWindow(rootView)
            if (window.floatView?.parent == null) {
                window.isExpanded = false
                window.currentEntry = null
                val floatView = window.createView()
                window.floatView = floatView
                window.container.addView(floatView, window.createLayoutParams())
                if (PageSolveDebugLogger.isEnabled()) {
                    val listeners = PageSolveDebugLogger.listeners
                    if (!listeners.contains(window)) {
                        listeners.add(window)
                    }
                }
                if (PageSolveEditRequestDebugLog.isEnabled()) {
                    val listeners = PageSolveEditRequestDebugLog.listeners
                    if (!listeners.contains(window)) {
                        listeners.add(window)
                    }
                }
            }
            logFloatWindow = window
        }

        // The isResumed lambda is passed along, and the IME height provider falls back to a lambda
        // returning 0 when there is no activity.
        KeyBoardDetectorCompat.register(
            activity?.window,
            this,
            this,
            { isResumed },
            activity?.let { imeHeightProvider(it) } ?: { 0 }
        )
        // The back-press callback is added only when h0() returns a lifecycle owner.
        val lifecycleOwner = h0()
        if (lifecycleOwner != null) {
            activity?.onBackPressedDispatcher?.addCallback(lifecycleOwner, PageSolveBackPressCallback(this))
        }
        // The helper is constructed with the scroll view, the lifecycle scope and a scroll
        // listener; the instance is not stored.
        ScrollEndHelper(
            scrollView,
            lifecycleScope,
            PageSolveScrollListener(this)
        )
        // Starts solving only after the view, keyboard and scroll listeners are set up, so effects
        // from the start find them in place.
        bindStartFromArguments()
        CyroTorStabilityHelper.register(PageSolveDispatchListener())
    }

    /**
     * Tracks height changes while the keyboard is open, separately from the show and hide offsets.
     */
    override fun onKeyboardHeightChanged(height: Int) {
        resultView()?.keyboardPanel?.updateKeyboardHeight(height)
        // Scrolls by the change in height. Example: 800 to 950 scrolls down 150, and 950 to 0
        // scrolls up 950; no change means no scroll.
        val dy = height - keyboardHeight
        keyboardHeight = height
        applyKeyboardPadding(height, scrollView)
        if (dy != 0) {
            scrollView.scrollBy(0, dy)
        }
    }

    /**
     * Single funnel for unlock requests. Reasons seen here include rewarded_ad_rewarded,
     * rewarded_ad_failed, rewarded_ad_show_failed, the model-change panel's reason and
     * RequestUnlockEvent's reason. The request is logged to both loggers, then forwarded.
     */
    fun requestUnlockAndContinue(
        reason: String,
        requireLockedNormalSolution: Boolean
    ) {
        AppLogger.d(
            TAG,
            "request page unlock and continue, reason=$reason, requireLockedNormalSolution=$requireLockedNormalSolution"
        )
        logInfo(
            "request page unlock and continue, reason=$reason, requireLockedNormalSolution=$requireLockedNormalSolution"
        )
        viewModelOrNull()?.handleAction(PageSolveAction.RequestUnlock(reason, requireLockedNormalSolution))
    }

    /**
     * Returns an empty string when there is no state.
     */
    fun getQuestionId(): String {
        val state = viewModelOrNull()?.getStateFlow()?.value ?: return ""
        val quizId = state.getSelectedQuestionUiState()
            ?.questionMeta
            ?.questionId
            ?.takeIf { id -> id > 0L }
        // A positive numeric id from the selected question's meta wins, e.g. 42 gives "42". An id
        // of 0 or less, or a missing meta, falls back to the selectedQuestionId string.
        if (quizId != null) return quizId.toString()
        return state.selectedQuestionId
    }

    /**
     * 启动 LiveTutor 辅导页面，返回后按结果展示结束弹窗
     */
    suspend fun startLiveTutorPage(event: GotoLiveTutorPageEvent) {
        // Bundles the event info into a LiveTutorScheme parcelable and opens the tutor route, then
        // waits for its result.
        val info = event.info
        val entryParams = LiveTutorScheme(
            info.solutionId,
            info.questionId,
            info.queryId,
            info.questionIndex,
            info.isNewSession,
            info.isFromPageSolve
        )
        val bundle = Bundle()
        bundle.putParcelable("startLiveTutorPageData", entryParams)
        bundle.putString("from_source", info.fromSource)
        val route = Router.buildRoute(BaseApplication.getApp(), "pribelor://gauth_live_tutor")
        route.intent.putExtras(bundle)
        // Suspends until the tutor page finishes and returns its result, which may be null.
        val result = RouteResultLauncher.startForResult(route, 1001)
        // The return is reported to the view model whatever the result, even when it is null.
        viewModelOrNull()?.handleAction(PageSolveAction.ForwardUIAction(UIAction.LiveTutorPageReturned))
        // A missing result or extra means NOT_SHOW. Only SHORT_DURATION, ROUND_END and OTHER open
        // the session-ended dialog.
        val rateDialogType = result?.data?.getIntExtra("rate_dialog_type", RateDialogType.NOT_SHOW.ordinal)
        if (rateDialogType == RateDialogType.SHORT_DURATION.ordinal ||
            rateDialogType == RateDialogType.ROUND_END.ordinal ||
            rateDialogType == RateDialogType.OTHER.ordinal
        ) {
            // Missing tutor_id and exit_status extras default to 0. Null question, solution and
            // page ids are passed as 0.
            val tutorId = result?.data?.getLongExtra("tutor_id", 0L)
            val finishedStatus = result?.data?.getIntExtra("exit_status", 0)
            LiveTutorServiceDelegate.showSessionEndedDialog(
                activity,
                this,
                tutorId.toString(),
                info.questionId ?: 0L,
                info.solutionId ?: 0L,
                info.pageId ?: 0L,
                info.liveTutorFrom,
                rateDialogType,
                finishedStatus
            )
        }
    }

    /**
     * Without page data, or when the provider returns null, a default header state with no image,
     * empty boxes and HeaderImageSource.NONE is used.
     */
    private fun createRestoredHeaderState(): FullPageResultHeaderState {
        val pageData = arguments?.getParcelable<QueryPageData>("KEY_PAGE_DATA") as? QueryPageData
        return if (pageData == null) {
            FullPageResultHeaderState(
                null, null, null, null, null, 0, 0, emptyList(), null, HeaderImageSource.NONE, 2.0f
            )
        } else {
            // Empty image lists are treated as absent, so the provider sees null rather than an
            // empty list.
            val localImages = pageData.createImages?.takeIf { images -> images.isNotEmpty() }
            val serverImages = pageData.historyImages?.takeIf { images -> images.isNotEmpty() }
            FullPageResultHeaderProvider.build(
                HeaderRestoredImageInput(localImages, serverImages)
            ) ?: FullPageResultHeaderState(
                null, null, null, null, null, 0, 0, emptyList(), null, HeaderImageSource.NONE, 2.0f
            )
        }
    }

    /**
     * Returns without doing anything while the model-change guide is visible or when the event has
     * no target rect.
     */
    private fun showCopilotToolTipsGuide(event: ShowCopilotGuideEvent) {
        if (changeModelGuideView.isViewVisible()) return
        val bounds = event.targetRect ?: return
        val hostRoot = rootView
        val hostActivity = requireActivity()
        val answerLocation = IntArray(2)
        answerContainer.getLocationOnScreen(answerLocation)
        val inputLocation = IntArray(2)
        copilotInputEnter.getLocationOnScreen(inputLocation)
        // The target rect is given relative to answerContainer and is shifted into screen
        // coordinates.
        val answerBottom = answerLocation[1] + bounds.bottom
        val inputTop = inputLocation[1]
        // Clamps the bottom so the tooltip never reaches past the input bar. Example: answer at y
        // 400, bounds (20, 100, 300, 900) and input top 1200 give bottom min(1300, 1200) = 1200,
        // so Rect(20, 500, 320, 1200).
        val bottom = if (answerBottom > inputTop) inputTop else answerBottom
        val rect = Rect(
            bounds.left + answerLocation[0],
            bounds.top + answerLocation[1],
            bounds.right + answerLocation[0],
            bottom
        )
        AppLogger.d(TAG, "getCustomToolTipsTargetRect, rect: $rect")
        CopilotToolTipsGuide.show(hostRoot, hostActivity, rect, copilotInputEnter) {}
    }

    /**
     * Confirming the dialog finishes the activity.
     */
    private fun showRemainDialog(event: ShowRemainDialogEvent) {
        val dialog = FeedbackRemainDialog()
        try {
            dialog.withArguments(event.extras)
            dialog.setOnConfirmListener { activity?.finish() }
            dialog.m0(childFragmentManager, "PageSolveRemainDialog")
        } catch (e: Throwable) {
            // If attaching the arguments or showing the dialog throws, the activity is finished
            // straight away instead.
            activity?.finish()
        }
    }

    /**
     * Returns null when no image model can be found or converted, when the url is blank, when
     * every question box is degenerate, or when boxes exist without a render size.
     */
    private fun buildFullPagePreviewInput(
        state: FullPageResultHeaderState,
        selectedQuestionId: String?,
        editEnabled: Boolean,
        editDisabledReason: FullPagePreviewEditDisabledReason?
    ): FullPagePreviewInput? {
        val imageModel = state.imageModel ?: state.imageData?.let { imageData ->
            TosImageConverter.toImageModel(imageData)
        } ?: return null
        val imageUrl = imageModel.url
        if (imageUrl.isBlank()) return null
        // Boxes with zero or negative width or height are dropped.
        val questions = if (state.hasQuestionBoxes()) {
            state.questionBoxes
                .filter { question ->
                    question.sourceBounds.right > question.sourceBounds.left &&
                        question.sourceBounds.bottom > question.sourceBounds.top
                }
                .map { box ->
                    val bounds = box.toRectF()
                    // Without a polygon, the four corners of the bounds are used, clockwise from
                    // top-left.
                    val points = box.polygon.takeIf { points -> points.isNotEmpty() }
                        ?: listOf(
                            HeaderSourcePoint(
                                bounds.left.toDouble(),
                                bounds.top.toDouble()
                            ),
                            HeaderSourcePoint(
                                bounds.right.toDouble(),
                                bounds.top.toDouble()
                            ),
                            HeaderSourcePoint(
                                bounds.right.toDouble(),
                                bounds.bottom.toDouble()
                            ),
                            HeaderSourcePoint(
                                bounds.left.toDouble(),
                                bounds.bottom.toDouble()
                            )
                        )
                    // Uses the box id, its order as text and the points, with two separate RectF
                    // copies of the bounds and a false flag.
                    FullPageEditableQuestionArea(
                        box.id,
                        box.order.toString(),
                        points,
                        RectF(bounds),
                        RectF(bounds),
                        false
                    )
                }
        } else {
            emptyList()
        }
        // Boxes that existed but were all dropped make the preview unusable.
        if (state.hasQuestionBoxes() && questions.isEmpty()) return null

        // A page without boxes opens with a 0 by 0 render size and no questions; a page with boxes
        // needs a real render size.
        val renderSize: Pair<Int?, Int?> = if (state.hasQuestionBoxes()) {
            if (!state.hasRenderSize()) return null
            state.renderWidth to state.renderHeight
        } else {
            0 to 0
        }
        val requestedQuestionId = selectedQuestionId?.takeIf { id ->
            questions.any { question -> question.id == id }
        }
        // Selection order: the requested id if it is among the questions, then the state's default
        // id, then the first question. Example: questions q1, q2 with request q9 and default q2
        // pick q2; without a matching default, q1.
        val selectedQuestionIdForPreview = requestedQuestionId
            ?: state.defaultQuestionId?.takeIf { id ->
                questions.any { question -> question.id == id }
            }
            ?: questions.firstOrNull()?.id

        // Editing stays off without boxes even if requested. The disabled reason is passed only
        // when editing ends up off.
        val inputEditEnabled = editEnabled && state.hasQuestionBoxes() && questions.isNotEmpty()
        return FullPagePreviewInput(
            state.pageId,
            imageUrl,
            imageModel,
            renderSize.first!!,
            renderSize.second!!,
            state.imageSource,
            questions,
            selectedQuestionIdForPreview,
            inputEditEnabled,
            if (!inputEditEnabled) editDisabledReason else null
        )
    }

    /**
     * An attached prestarted session takes priority and nothing is started here.
     */
    private fun bindStartFromArguments() {
        if (prestartedSession != null) {
            logInfo("skip fragment page_solve start, prestarted session has been attached")
            return
        }
        val pageData = arguments?.getParcelable<QueryPageData>("KEY_PAGE_DATA") as? QueryPageData
        val request: PageSolveRequest? = run {
            if (pageData == null) {
                logError("skip page_solve start: missing QueryPageData")
                return@run null
            }
            AppLogger.d(
                TAG,
                "build page_solve request, fromCreate=${pageData.fromCreate}, pageId=${pageData.pageId}, " +
                    "questionId=${pageData.questionId}, requestId=${pageData.requestId}, " +
                    "hasCreateImage=${!pageData.createImages.isNullOrEmpty()}, " +
                    "hasHistoryImage=${pageData.historyImages != null}"
            )
            // The create flow needs the first created image's local path. The request id comes
            // from the arguments, or else page_solve_ plus createTime, or plus the current time
            // when createTime is not positive; e.g. createTime 12345 gives page_solve_12345.
            if (pageData.fromCreate) {
                val localImage = pageData.createImages
                    ?.firstOrNull()
                    ?.localImage
                    ?.takeIf { image -> image.isNotBlank() }
                if (localImage != null) {
                    val requestId = pageData.requestId?.takeIf { id -> id.isNotBlank() }
                        ?: ("page_solve_" + (pageData.createTime.takeIf { time -> time > 0L }
                            ?: System.currentTimeMillis()))
                    return@run PageSolveRequest(localImage = localImage, requestId = requestId)
                }
                logError("skip page_solve first solve: missing local image, requestId=${pageData.requestId}")
                null
            } else {
                // The restore flow needs a non-blank page id that parses as a Long. The request id
                // falls back to page_solve_restore_ plus the page id, and the request is marked as
                // from history.
                val pageId = pageData.pageId?.takeIf { id -> id.isNotBlank() }
                val message = if (pageId != null) {
                    if (pageId.toLongOrNull() == null) {
                        "skip page_solve restore: invalid pageId=$pageId"
                    } else {
                        AppLogger.d(
                            TAG,
                            "build page_solve history restore request, pageId=$pageId, questionId=${pageData.questionId}, " +
                                "requestId=${pageData.requestId}, isFromHistory=true"
                        )
                        val requestId = pageData.requestId?.takeIf { id -> id.isNotBlank() }
                            ?: "page_solve_restore_$pageId"
                        return@run PageSolveRequest(pageId = pageId, requestId = requestId, isFromHistory = true)
                    }
                } else {
                    "skip page_solve restore: missing pageId, questionId=${pageData.questionId}"
                }
                logError(message)
                null
            }
        }
        logInfo(
            "fragment start page_solve requestId=${request?.requestId}, pageId=${request?.pageId}, " +
                "hasImage=${!request?.localImage.isNullOrBlank()}, actionType=${request?.actionType}"
        )
        // StartPageSolve is sent even when request is null, so the view model also sees starts
        // whose arguments were unusable.
        viewModelOrNull()?.handleAction(PageSolveAction.StartPageSolve(request))
    }

    override fun onWebViewCreated() {}

    override fun onProgressChanged(progress: Int) {}

    override fun onPageTypeChanged(type: String) {}

    override fun onLoadingStateChanged(loading: Boolean) {}

    override fun onPageFinished() {}

    override fun onScrollStateChanged(canScrollUp: Boolean, canScrollDown: Boolean) {}

    /**
     * Returns true for ScrollToTop, ScrollToBottom and UpdateInputHeight, and false for every
     * other action.
     */
    override fun interceptAction(uiAction: MviAction): Boolean =
        if (uiAction == UIAction.ScrollToTop || uiAction == UIAction.ScrollToBottom) {
            true
        } else {
            uiAction is UIAction.UpdateInputHeight
        }

    override fun onBridgeContextReady(bridgeContext: IBridgeContext) {}

    override fun onPageStarted(url: String) {}

    override fun onPageVisible() {}

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun getNativeFromPage(): String? = null

    /**
     * Target spans the full screen width, from the toolbar bottom to the input bar top.
     */
    override fun getToolTipsTargetRect(): Rect = Rect(
        0,
        toolBar.bottom,
        ScreenUtils.getScreenWidth(),
        copilotInputEnter.top
    )

    // 滚动内容的实际高度
    fun getContentHeight(): Int {
        // Height of the scroll view's first child, or 0 when there is none.
        val layout: FrameLayout? = scrollView
        return layout?.getChildAt(0)?.height ?: 0
    }

    // 滚动容器自身的可视高度
    fun getViewportHeight(): Int {
        // Height of the scroll view itself, the visible window onto the content.
        val layout: FrameLayout? = scrollView
        return layout?.height ?: 0
    }

    override fun onReceivedError(code: Int?, message: String?) {}

    override fun onJsEvent(name: String?, params: JSONObject?) {}

    /**
     * Registers with the registry for the attached activity, if the context is an Activity and the
     * registry returns one.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? Activity)?.let { attachedActivity ->
            ActivityStateRegistry.of(attachedActivity)?.register(dismissCallback)
        }
    }

    /**
     * Unregisters the same callback from the current context's registry.
     */
    override fun onDetach() {
        super.onDetach()
        (context as? Activity)?.let { attachedActivity ->
            ActivityStateRegistry.of(attachedActivity)?.unregister(dismissCallback)
        }
    }

    override fun interceptJsCall(method: String?, args: List<*>?, params: JSONObject?, sync: Boolean): Boolean = false

    override fun onItemSelected(id: String) {}

    override fun onWebViewResume() {}

    override fun onWebViewPause() {}

    /**
     * The factory ignores modelClass and always builds PageSolveViewModel. ViewModelProvider
     * scoped to this fragment keeps the instance across configuration changes.
     */
    override fun createViewModel(): BaseMVIViewModel = ViewModelProvider(
        this,
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PageSolveViewModel() as T
        }
    ).get(PageSolveViewModel::class.java)

    override fun onTrackEvent(eventName: String, params: JSONObject?) {}

    companion object {
        private const val TAG = "PageSolveResultFragment"
        /**
         * The "no keyboard scroll applied" value for scrollOffset.
         */
        const val INITIAL_VALUE = 0

        /**
         * Both log helpers write to PageSolveDebugLogger under this class's tag, errors at ERROR
         * level. Being static, they are used from the ad callback and the start logic alike.
         */
        @JvmStatic
        fun logError(message: String) {
            PageSolveDebugLogger.log(TAG, message, PageSolveLogLevel.ERROR)
        }

        @JvmStatic
        fun logInfo(message: String) {
            PageSolveDebugLogger.log(TAG, message)
        }
    }

    /**
     * Instance held in dismissCallback and registered with the activity's state registry while the
     * fragment is attached.
     */
    class DismissCallback : AdActivityStateListener {
        override fun onActivityDestroy(activity: Activity?) {
        }
    }
}
