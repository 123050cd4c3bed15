/*
 * Hosts the question-result page on an MVI base: createView wraps an inflated binding in a
 * QueryResultView, and createViewModel builds a QueryResultViewModel from the fragment arguments.
 * Scroll, keyboard, pause and screen-capture callbacks become UIActions for the view model. UI
 * events coming back are handled in handleUIEvent, which opens dialogs, panels, activities and ads
 * and often feeds their results back as actions. The last rendered state is cached in uiState and
 * read when saving state and measuring remaining height. Listeners are added and removed in
 * matching pairs: the dismiss listener in onAttach/onDetach and the capture listener in
 * onPageStart/onPageEnd.
 */
package com.pribelor.business.fullpage.query

import ad.AdShowCallback
import ad.AdShowConfig
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import answer.ClosePageEvent
import answer.GotoAddInfoEvent
import app.event3.GotoLiveTutorPageEvent
import answer.MaskWatchAdEvent
import answer.OpenSourceCorpusEvent
import answer.QueryResultUIState
import answer.ReportReadProgressEvent
import answer.ScrollToPositionEvent
import answer.ShowChangeModelGuideEvent
import answer.ShowCheckAnswerEvent
import answer.ShowFeedbackRemainEvent
import answer.ShowStemEditEvent
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotUIEvent
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction as CopilotUIAction
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch2.popup.showModelChangePanel
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.view.QueryResultView
import com.pribelor.business.fullpage.query.view.QueryResultViewMode
import com.pribelor.business.fullpage.query.view.stem.popup.StemEditDialog
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.pribelor.business.fullpage.shortcut.addinfo.uilayer.AddInfoPanelActivity
import com.pribelor.business.fullpage.shortcut.checkanswer.CheckAnswerPanelLauncher
import com.pribelor.business.fullpage.tooltips.CopilotToolsGuideHelper
import com.pribelor.business.fullpage.uitls.SourceCorpusUtils
import com.pribelor.business.fullpage.widget.FeedbackRemainDialog
import com.pribelor.common.business.chatinput.core.ChatInputVoiceHostState
import com.pribelor.common.business.chatinput.view.ChatInputView
import com.pribelor.common.business.utility.capture.ScreenCaptureMonitor
import com.welsato.common.track.LogParams
import com.ss.android.business.web.tooltips.ToolTipsHost
import com.ss.android.business.web.wrapper.WebWrapperConfig
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.OnPageDismissListener
import com.ss.android.common.utility.context.ResultLauncherActivity
import com.ss.android.common.utility.context.ResultObjectPool
import com.ss.android.common.utility.edgetoedge.createImeHeightPatcher
import com.ss.android.common.utility.extension.applyArguments
import com.ss.android.common.utility.extension.isViewVisible
import com.ss.android.common.utility.extension.setGone
import com.ss.android.common.utility.extension.tryGet
import com.ss.android.common.utility.keyboard.KeyBoardDetectorCompat
import com.ss.android.common.utility.keyboard.KeyboardHeightListener
import com.ss.android.common.utility.keyboard.KeyboardStateListener
import com.ss.android.common.utility.ui.updateBottomPadding
import com.ss.android.common.utility.utils.PageTaskScheduler
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.components_api.ad_api.AdServiceDelegate
import com.ss.android.infrastructure.settings.AdPreloadDecisionManager
import com.ss.android.service.glivetutor.LiveTutorScheme
import com.ss.android.service.glivetutor.LiveTutorService
import com.ss.android.service.glivetutor.RateDialogType
import com.ss.android.ui_standard.nested.NestedScrollStateListener
import com.ss.android.ui_standard.nested.NestedScrollStateObserver
import com.ss.common.ehiaccount.provider.AccountInfoRefresher
import com.ss.commonbusiness.context.mvi.BaseMVIViewModel
import com.ss.commonbusiness.context.mvi.IMVIView
import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIAction
import com.ss.commonbusiness.context.mvi.contract.BaseMVIUIEvent
import com.ss.commonbusiness.context.mvi.shellimpl.BaseMVIFragment
import com.ss.commonbusiness.context.track.EventTracker
import app.binding2.FullPageQueryResultBinding
import guide.ChangeModelGuideHelper
import kotlinx.android.synthetic.main.fragment_query_result.*
import kotlinx.coroutines.launch
import logging.AppLogger
import org.json.JSONObject
import pagedata.QueryResultPageData
import popup.PopupHostHelper
import popup.SparkPopupService
import routeresult.awaitActivityResult
import router.Router
import settings.AbSettingsService
import webcontainer.WebContainerHost

/**
 * Also acts as keyboard state and height listener, tooltip host and web container host; most
 * web-container callbacks are empty, and only the login ones forward to
 * WebContainerHost.LoginEventHelper.
 */
class QueryResultFragment : BaseMVIFragment<QueryResultUIState>(), KeyboardStateListener, KeyboardHeightListener,
    ToolTipsHost, WebContainerHost {

    /**
     * Created on the first ShowStemEditEvent and reused after that; its repo is set only when it
     * is first created, so later events reuse the same instance and repo.
     */
    private var stemEditDialog: StemEditDialog? = null
    /**
     * Restored in onCreate from the saved bundle under KEY_QUESTION_ID.
     */
    protected var questionId: String? = null
    /**
     * Recomputed on every scroll change; onKeyboardHide reads it to decide whether to scroll back.
     */
    private var isAtBottom: Boolean = false
    /**
     * Keyboard height already applied as padding and scroll by onKeyboardShow; zero means none is
     * pending, and onKeyboardHide resets it.
     */
    private var pendingScrollOffset: Int = 0
    /**
     * Previous height passed to onKeyboardHeightChanged, kept so the next call can scroll by the
     * difference only.
     */
    private var lastImeHeight: Int = 0
    /**
     * Highest IME height reported so far; it only grows.
     */
    private var maxImeHeight: Int = 0

    /**
     * Registered on the activity's dismiss registry in onAttach; whenever a page there is
     * dismissed, it refreshes account info with the same arguments onResume uses.
     */
    class DismissListener : OnPageDismissListener {
        override fun onDismiss() {
            AccountInfoRefresher.refresh(false, 3)
        }
    }
    /**
     * Held in one field so onDetach can remove the same instance onAttach added.
     */
    private val dismissListener: DismissListener = DismissListener()

    /**
     * The view gets the reduce callback to send actions back. Child fragment manager is passed as
     * a lambda, so it is read when the view needs it, not at creation. The fragment itself fills
     * both host parameters.
     */
    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        reduce: (Any) -> Unit
    ): IMVIView {
        val binding = FullPageQueryResultBinding.inflate(inflater)
        return QueryResultView(
            binding,
            reduce,
            { childFragmentManager },
            this,
            this,
            QueryResultViewMode.QUERY_RESULT)
    }

    /**
     * keyboard
     */
    override fun onKeyboardHeightChanged(heightDiff: Int) {
        (boundView as QueryResultView?)?.onKeyboardHeightChanged(heightDiff)
        // Scrolls by the change, not the total height. Example: the last height was 300 and the
        // new one is 500, so diff is 200 and the content scrolls 200 down. A later drop to 0 gives
        // -500 and scrolls back up.
        val diff = heightDiff - lastImeHeight
        lastImeHeight = heightDiff
        if (heightDiff >= maxImeHeight) {
            maxImeHeight = heightDiff
        }
        // Bottom padding equal to the IME height lets content scroll above the keyboard.
        updateBottomPadding(heightDiff, scrollView)
        if (diff != 0) {
            scrollView.scrollBy(0, diff)
        }
    }

    /**
     * Removes the keyboard padding. When the user was not at the bottom, undoes the scroll
     * onKeyboardShow added; at the bottom, no scroll-back is applied.
     */
    override fun onKeyboardHide(heightDiff: Int) {
        (boundView as QueryResultView?)?.onKeyboardHeightChanged(heightDiff)
        updateBottomPadding(0, scrollView)
        if (!isAtBottom) {
            scrollView.scrollBy(0, -pendingScrollOffset)
        }
        // Cleared so the next onKeyboardShow applies its offset again.
        pendingScrollOffset = 0
    }

    override fun onKeyboardShow(keyboardHeight: Int) {
        (boundView as QueryResultView?)?.onKeyboardHeightChanged(keyboardHeight)
        // Only acts when no offset is pending, so repeated show callbacks without a hide do not
        // stack. Example: height 800 adds 800 padding and scrolls 800 down, and the next hide
        // scrolls 800 back.
        if (pendingScrollOffset == 0) {
            pendingScrollOffset = keyboardHeight
            updateBottomPadding(pendingScrollOffset, scrollView)
            scrollView.scrollBy(0, pendingScrollOffset)
        }
    }

    /**
     * Writes into the shared global web params, so web content created later sees
     * result_page_more_action_enable set to "0". The getABConfig result is not used here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val webParams = WebWrapperConfig.globalParams
        AbSettingsService.getABConfig()
        webParams["result_page_more_action_enable"] = "0"
        questionId = savedInstanceState?.getString(KEY_QUESTION_ID)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the fragment for keyboard state and height. The visibility callback tells the
        // chat input the keyboard is gone when it hides. IME heights pass through the activity's
        // patcher, or through unchanged when there is no activity.
        KeyBoardDetectorCompat.register(
            activity?.window,
            this,
            this,
            { isVisible: Boolean ->
                if (!isVisible) {
                    (boundView as QueryResultView?)?.let {
                        it.binding.copilotInputEnter.findViewById<ChatInputView>(R.id.chatInputView)?.onKeyboardVisibilityChanged(false)
                    }
                }
            },
            activity?.let { createImeHeightPatcher(it) } ?: { it }
        )
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            QueryResultBackPressedCallback(this)
        )
        // On each scroll change, reports the scroll position, asks for a copilot tools guide check
        // when back at the top, and updates isAtBottom; on stop, reports idle and the remaining
        // content height.
        NestedScrollStateObserver(
            scrollView,
            lifecycleScope,
            object : NestedScrollStateListener {
                override fun onScrollChange(
                    v: NestedScrollView,
                    scrollX: Int,
                    scrollY: Int,
                    oldScrollX: Int,
                    oldScrollY: Int
                ) {
                    (viewModel as QueryResultViewModel?)?.processUIAction(
                        UIAction.ScrollChanged(
                            scrollY
                        )
                    )
                    if (scrollY == 0) {
                        (viewModel as QueryResultViewModel?)?.processUIAction(UIAction.CheckCopilotToolsGuide(CopilotToolsGuideHelper.CheckScene.SCROLL_TO_TOP))
                    }
                    val childHeight = getScrollContentHeight()
                    val parentHeight = getScrollViewHeight()
                    // Example: content 3000, viewport 2000 and scrollY 1000 give 0, which counts
                    // as at the bottom; scrollY 900 gives 100, which does not.
                    isAtBottom = childHeight - parentHeight - scrollY <= 0
                }

                override fun onScrollStop() {
                    (viewModel as QueryResultViewModel?)?.processUIAction(UIAction.ScrollIdle)
                    (viewModel as QueryResultViewModel?)?.let { vm ->
                        vm.processUIAction(UIAction.UpdateRemainingHeight(getRemainingContentHeight(scrollView?.scrollY ?: 0)))
                    }
                }
            }
        )
        PageTaskScheduler.schedule(QueryResultPageTask())
    }

    /**
     * Saves the question id from the last rendered state, not the questionId field; nothing is
     * written when no state has been rendered or it has no id.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        AppLogger.d("QueryResultFragment", "onSaveInstanceState ${uiState?.questionId}")
        Bundle().apply {
            uiState?.questionId?.let { putString(KEY_QUESTION_ID, it) }
            outState.putAll(this)
        }
    }

    /**
     * Tells the chat input's voice handling the host is destroyed before the view goes away. The
     * decor view's insets animation callback is cleared only above API 29; API 29 itself is
     * excluded.
     */
    override fun onDestroyView() {
        val chatInputView = (boundView as QueryResultView?)?.contentView?.findViewById<ChatInputView>(R.id.chatInputView)
        chatInputView?.dispatchVoiceState(ChatInputVoiceHostState.DESTROYED)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            activity?.window?.decorView?.let { ViewCompat.setWindowInsetsAnimationCallback(it, null) }
        }
        super.onDestroyView()
    }

    companion object {
        const val FLAG_NONE = 0

        // keys
        internal const val KEY_QUESTION_ID =
            "question_id"
        /**
         * Both keys are read from the arguments in createViewModel.
         */
        private const val KEY_PAGE_DATA = "KEY_PAGE_DATA"
        private const val KEY_PAGE_FROM_CREATE = "KEY_PAGE_FROM_CREATE"
    }

    override fun onResume() {
        super.onResume()
        AccountInfoRefresher.refresh(false, 3)
    }

    /**
     * Last state passed to render; used to detect transitions and read by onSaveInstanceState and
     * getRemainingContentHeight.
     */
    private var uiState: QueryResultUIState? = null

    override fun render(uiState: QueryResultUIState) {
        // Fires only when isAnswerReady turns true; the first ready render counts, since the
        // previous state is null. ContentReadyRunnable is posted one second later, and later ready
        // renders do not post it again.
        if (uiState.isAnswerReady && this.uiState?.isAnswerReady != true) {
            scrollView.postDelayed(
                ContentReadyRunnable(this),
                1000L
            )
        }
        this.uiState = uiState
    }

    /**
     * Every branch ends by returning false.
     */
    override fun handleUIEvent(uiEvent: BaseMVIUIEvent): Boolean {
        when (uiEvent) {
            is ShowStemEditEvent -> {
                // show edit stem dialog
                tryGet({ childFragmentManager }, null)?.let {
                    // Reuses the cached dialog when one exists. Nothing is shown when the child
                    // fragment manager cannot be obtained.
                    val dialog = stemEditDialog ?: StemEditDialog().also { newDialog ->
                        stemEditDialog = newDialog
                        newDialog.repo = uiEvent.repo
                    }
                    dialog.show(it, "StemEditDialog")
                }
                return false
            }
            is CopilotUIEvent.ShowModelChangePanel -> {
                // show model selector panel
                tryGet({ childFragmentManager }, null)?.let {
                    // Selections go back through dispatchUIAction, and the last lambda hides the
                    // model-change mask. The mask is shown right after the panel is requested.
                    showModelChangePanel(
                        uiEvent.currentModel,
                        uiEvent.modelList,
                        it,
                        "ModelChangePanel",
                        ::dispatchUIAction,
                        {
                            dispatchUIAction(CopilotUIAction.HideModelChangeMask)
                        }
                    )
                    // show mask before select model
                    dispatchUIAction(CopilotUIAction.ShowModelChangeMask)
                }
                return false
            }
            is ShowCheckAnswerEvent -> {
                tryGet({ childFragmentManager }, null)?.let {
                    // Actions from the check-answer panel are dispatched straight back to the view
                    // model.
                    CheckAnswerPanelLauncher.show(it, uiEvent.params, ::dispatchUIAction)
                }
                return false
            }
            is ReportReadProgressEvent -> {
                (viewModel as QueryResultViewModel?)?.let { vm ->
                    vm.processUIAction(
                        UIAction.ReportReadProgress(
                            getScrollContentHeight(),
                            getScrollViewHeight(),
                            answerContentContainer?.height ?: 0,
                            uiEvent.leaveReason,
                            System.currentTimeMillis() - (pageTrackManagerList?.lastOrNull()?.startTime ?: 0L)
                        )
                    )
                }
                return false
            }
            is ShowFeedbackRemainEvent -> {
                // The page closes in either case: when the dialog is closed, or at once if setting
                // its arguments or showing it throws.
                val dialog = FeedbackRemainDialog()
                try {
                    dialog.applyArguments(uiEvent.arguments)
                    dialog.setOnCloseCallback {
                        activity?.finish()
                    }
                    dialog.show(childFragmentManager, "feedback_remain_dialog")
                } catch (e: Throwable) {
                    activity?.finish()
                }
                return false
            }

            is ClosePageEvent -> {
                activity?.finish()
                return false
            }
            is GotoAddInfoEvent -> {
                // Runs in lifecycleScope so it is cancelled with the fragment. It returns silently
                // when the host is not a ResultLauncherActivity.
                lifecycleScope.launch {
                    val intent = AddInfoPanelActivity.createIntent(
                        requireContext(),
                        AddInfoPanelActivity.Input(
                            uiEvent.question?.copy(additionalInfo = uiEvent.additionalInfo),
                            uiEvent.additionalInfo,
                            uiEvent.scene
                        )
                    )
                    val resultActivity = requireActivity() as? ResultLauncherActivity ?: return@launch
                    val result = resultActivity.resultLauncher.launchForResult(intent, 1)
                    if (result != null) {
                        var output: AddInfoPanelActivity.Output? = null
                        val data = result.data
                        if (data != null) {
                            // The output is passed through ResultObjectPool by a long key in the
                            // result intent; -1 is used when the key is missing, and anything not
                            // of the Output type leaves output null.
                            val pooled = ResultObjectPool.take(data.getLongExtra("add_info_short_cut_panel_output_key", -1L))
                            if (pooled is AddInfoPanelActivity.Output) {
                                output = pooled
                            }
                        }
                        // Dispatched whenever a result came back, even when no output could be
                        // taken from the pool.
                        dispatchUIAction(UIAction.AddInfoResult(uiEvent.itemId, uiEvent.itemType, output))
                    }
                }
            }
            is OpenSourceCorpusEvent -> {
                SourceCorpusUtils.openSourceCorpus(context, uiEvent.corpus)
            }
            is ShowChangeModelGuideEvent -> {
                // Runs only when the guide is not already visible and the event has a target rect.
                // The rect is converted from answerContainer-local to screen coordinates, and its
                // bottom is capped at the input bar's top. Example: container at (0,400), rect
                // (10,50,300,900), input top 1200 gives a bottom of 1300, capped to 1200, so the
                // result is (10,450,300,1200).
                if (!changeModelGuideView.isViewVisible()) {
                    uiEvent.targetRect?.let { rect ->
                        val layout = rootView
                        val act = requireActivity()
                        // 获取当前视图的屏幕坐标
                        val answerContentX = IntArray(2)
                        answerContainer.getLocationOnScreen(answerContentX)
                        val inputViewCoord = IntArray(2)
                        copilotInputEnter.getLocationOnScreen(inputViewCoord)
                        // 将 display Rect 屏幕坐标转为自定义坐标
                        var top = answerContentX[1] + rect.bottom
                        val inputViewTop = inputViewCoord[1]
                        if (top > inputViewTop) {
                            top = inputViewTop
                        }
                        val calculatedRect =
                            Rect(
                                rect.left + answerContentX[0],
                                rect.top + answerContentX[1],
                                rect.right + answerContentX[0],
                                top
                            )
                        AppLogger.d(
                            "QueryResultFragment",
                            "getCustomToolTipsTargetRect, rect: $calculatedRect"
                        )
                        ChangeModelGuideHelper.show(
                            layout,
                            act,
                            calculatedRect,
                            copilotInputEnter,
                            ::dispatchUIAction
                        )
                    }
                }
            }
            is ScrollToPositionEvent -> {
                // Acts only when the target is at least three fifths of a screen below the current
                // scroll; the integer division runs first. Example: screen 2000 gives a threshold
                // of 1200. With scrollY 0 and positionY 1500, y is called with 1500 - 400 = 1100.
                if (uiEvent.positionY - scrollView.scrollY >= ScreenUtils.getScreenHeight() / 5 * 3) {
                    val nestedScrollView: NestedScrollView? = scrollView
                    nestedScrollView?.y(uiEvent.positionY.toInt() - ScreenUtils.getScreenHeight() / 5)
                }
            }
            is GotoLiveTutorPageEvent -> {
                AppLogger.d(
                    "QueryResultFragment",
                    "handleGotoLiveTutorPageEvent: questionId= ${uiEvent.entryData.questionId}, solutionId= ${uiEvent.entryData.solutionId} "
                )
                // Popups are closed and the entry view hidden only after startLiveTutorPage
                // returns, which is after the tutor page's result arrives.
                lifecycleScope.launch {
                    startLiveTutorPage(uiEvent)
                    activity?.let { SparkPopupService.closeAllSparkPopupInActivity(it) }
                    (boundView as QueryResultView?)?.liveTutorEntryView?.setGone()
                }
            }
            is MaskWatchAdEvent -> {
                AppLogger.d(
                    "QueryResultFragment",
                    "MaskWatchAdEvent"
                )
                // With no cached preload decision, showAd is still called, using
                // AdShowConfig.EMPTY.
                val decision = AdPreloadDecisionManager.getCachedDecision()
                val showConfig = if (decision != null) {
                    AdShowConfig(decision.adUnitId, decision.adScene)
                } else {
                    AppLogger.d(
                        "QueryResultFragment",
                        "skip show ad, no cached preload decision"
                    )
                    AdShowConfig.EMPTY
                }
                AdServiceDelegate.showAd(
                    requireActivity(),
                    showConfig,
                    adCallback
                )
            }
        }
        return false
    }

    /**
     * Opens the live tutor route with the entry data and suspends until its result arrives. The
     * view model is told the page returned whatever the result.
     */
    suspend fun startLiveTutorPage(uiEvent: GotoLiveTutorPageEvent) {
        val entryData = uiEvent.entryData
        val scheme = LiveTutorScheme(
            entryData.solutionId,
            entryData.questionId,
            entryData.questionContent,
            entryData.entrance,
            entryData.autoMatch,
            entryData.fromPlusPanel
        )
        val bundle = Bundle()
        bundle.putParcelable("startLiveTutorPageData", scheme)
        bundle.putString("from_source", entryData.fromSource)
        val builder = Router.buildRoute(BaseApplication.getInstance(), "pribelor://gauth_live_tutor")
        builder.intent.putExtras(bundle)
        val result = awaitActivityResult(builder, 1001)
        (viewModel as QueryResultViewModel?)?.processUIAction(UIAction.LiveTutorPageReturned)
        // NOT_SHOW is the default only when the result has data without the extra. With no result
        // or no data, the value is null and matches no branch.
        val rateDialogType = result?.data?.getIntExtra("rate_dialog_type", RateDialogType.NOT_SHOW.ordinal)
        when (rateDialogType) {
            // A session-ended dialog is shown only for these three types; tutor id and exit status
            // default to 0 when missing.
            RateDialogType.SHORT_DURATION.ordinal,
            RateDialogType.ROUND_END.ordinal,
            RateDialogType.OTHER.ordinal -> {
                val tutorId = result?.data?.getLongExtra("tutor_id", 0L)
                val exitStatus = result?.data?.getIntExtra("exit_status", 0)
                LiveTutorService.showSessionEndedDialog(
                    activity,
                    this,
                    tutorId.toString(),
                    entryData.questionId ?: 0L,
                    entryData.solutionId ?: 0L,
                    entryData.ticketId ?: 0L,
                    entryData.scene,
                    rateDialogType,
                    exitStatus
                )
            }
            RateDialogType.NOT_SHOW.ordinal -> {
            }
            else -> {
            }
        }
    }

    override fun handleUIAction(uiAction: BaseMVIUIAction): Boolean {
        return false
    }


    /**
     * Kept in a val so onPageEnd removes the same lambda instance onPageStart added.
     */
    private val screenCaptureListener: (String) -> Unit = { path ->
        (viewModel as QueryResultViewModel?)?.processUIAction(
            UIAction.ScreenCaptured(path)
        )
    }

    override fun onPageStart() {
        super.onPageStart()
        AppLogger.d("QueryResultFragment", "[onPageStart]")
        ScreenCaptureMonitor.captureListeners.add(screenCaptureListener)
    }

    /**
     * Reports reading progress with a null leave reason every time the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        (viewModel as QueryResultViewModel?)?.let { vm ->
            vm.processUIAction(
                UIAction.ReportReadProgress(
                    getScrollContentHeight(),
                    getScrollViewHeight(),
                    answerContentContainer?.height ?: 0,
                    null,
                    System.currentTimeMillis() - (pageTrackManagerList?.lastOrNull()?.startTime ?: 0L)
                )
            )
        }
    }

    override fun onPageEnd() {
        // The voice input is set to hidden before the base page-end handling runs.
        val chatInputView = (boundView as QueryResultView?)?.contentView?.findViewById<ChatInputView>(R.id.chatInputView)
        chatInputView?.dispatchVoiceState(ChatInputVoiceHostState.HIDDEN)
        super.onPageEnd()
        AppLogger.d("QueryResultFragment", "[onPageEnd]")
        // Matches the add in onPageStart, so captures are reported only while the page is started.
        ScreenCaptureMonitor.captureListeners.remove(screenCaptureListener)
    }

    override fun fragmentLayoutId(): Int {
        return 0
    }

    override fun getNativeFromPage(): String? {
        return null
    }

    override fun onWebEvent(eventName: String, params: JSONObject?) {
    }

    /**
     * Never intercepts bridge calls.
     */
    override fun interceptBridgeCall(methodName: String?, uris: List<out Any?>?, params: JSONObject?, requestBodyObject: Boolean): Boolean {
        return false
    }

    override fun onWebItemClosed(id: String) {
    }

    override fun onWebClose() {
    }

    override fun onLoadError(errCode: Int?, loadUrl: String?) {
    }

    override fun onPageLoadStarted() {
    }

    override fun onUrlLoaded(url: String) {
    }


    override fun onBridgeContextReady(bridgeContext: IBridgeContext) {
    }

    override fun onLoginRequired(enabled: Boolean) {
        WebContainerHost.LoginEventHelper.reportLoginRequired()
    }

    override fun onWebHide() {
    }

    override fun onWebShow() {
    }

    /**
     * Safe area for tooltips runs across the full screen width, from the toolbar's bottom edge to
     * the input bar's top edge.
     */
    override fun getToolTipsSafeArea(): Rect {
        return Rect(
            0,
            toolBar.bottom,
            ScreenUtils.getScreenWidth(),
            copilotInputEnter.top
        )
    }

    override fun onLoadStateChanged(stateCode: Int) {
    }

    override fun onBlurStateChanged(blurred: Boolean, isShowing: Boolean) {
    }

    override fun onPageLoadFinished() {
    }

    override fun onBridgeCall(method: String?, obj: JSONObject?) {
    }

    override fun onLoginSuccess(login_type: Int, enter_method: String, enter_from: String) {
        // No value is passed for the third argument, only an empty string.
        WebContainerHost.LoginEventHelper.reportLoginSuccess(enter_method, enter_from, "")
    }

    override fun requestLogin(callback: Function1<Any, Unit>, enter_method: String, enter_from: String) {
        WebContainerHost.LoginEventHelper.login(enter_method, enter_from, callback)
    }

    override fun onLoginFailed(login_type: Int, enter_method: String, enter_from: String) {
        WebContainerHost.LoginEventHelper.reportLoginFail(enter_method, enter_from)
    }

    override fun onLoginCanceled(enter_method: String, enter_from: String) {
        WebContainerHost.LoginEventHelper.reportLoginCancel(enter_method, enter_from)
    }

    override fun onPanelTypeChanged(type: String) {
    }

    override fun onLoginStarted(enter_method: String, enter_from: String) {
        WebContainerHost.LoginEventHelper.reportLoginStart(enter_method, enter_from)
    }

    override fun onPanelOpenChanged(isOpen: Boolean) {
    }

    override fun onContentEmptyChanged(isEmpty: Boolean) {
    }

    /**
     * Page data and the from-create flag come from the arguments; the flag is false when there are
     * no arguments. The provider is scoped to this fragment, and the factory also receives the
     * fragment.
     */
    override fun createViewModel(): BaseMVIViewModel {
        val args = arguments
        val pageData = args?.getParcelable<QueryResultPageData>(KEY_PAGE_DATA) as? QueryResultPageData
        val fromCreate = args?.getBoolean(KEY_PAGE_FROM_CREATE) ?: false
        return ViewModelProvider(this, QueryResultViewModelFactory(pageData, this, fromCreate))
            .get(QueryResultViewModel::class.java)
    }


    /**
     * Example: content 5000, viewport 2000, scrollY 2500, bottom panel 300 and input bar 150 give
     * 5000-2000-2500-300+150 = 350.
     */
    private fun getRemainingContentHeight(scrollY: Int): Int {
        val childHeight = getScrollContentHeight()
        val parentHeight = getScrollViewHeight()
        return childHeight - parentHeight - scrollY - (uiState?.bottomPanelHeight ?: 0) + (copilotInputEnter?.height ?: 0)
    }

    private fun getScrollContentHeight(): Int {
        // Uses the scroll view's first child as the content; its height is 0 when there is no
        // child or no scroll view.
        val scrollChild = scrollView?.getChildAt(0)
        val childHeight = scrollChild?.height ?: 0
        return childHeight
    }

    private fun getScrollViewHeight(): Int {
        val parentHeight = scrollView?.height ?: 0
        return parentHeight
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity: Activity? = context as? Activity
        // Registers only when the context is an Activity and it has a dismiss registry.
        activity?.let { act ->
            PopupHostHelper.getDismissRegistry(act)?.addListener(dismissListener)
        }
    }

    override fun onDetach() {
        super.onDetach()
        val activity: Activity? = context as? Activity
        activity?.let { act ->
            PopupHostHelper.getDismissRegistry(act)?.removeListener(dismissListener)
        }
    }

    /**
     * Keeps state across one ad: onAdShow records the start time and clears the unlock flag,
     * onRewardVerified sets the flag, and onAdClose logs the stay time and releases the answer
     * mask only when the flag is set.
     */
    private val adCallback = object : AdShowCallback {

        private var adShowStartTime: Long = 0

        private var needUnlockAnswerByAd: Boolean = false

        override fun onAdShow() {
            adShowStartTime = System.currentTimeMillis()
            needUnlockAnswerByAd = false
            LogParams().apply {
                put(
                    "page",
                    "ad_landing_page"
                )
                put(
                    "from_page",
                    "thread_solving_page"
                )
                put(
                    "question_id",
                    (viewModel as QueryResultViewModel?)?.getQuestionId()?.toString() ?: ""
                )
                EventTracker.track("page_show", this, false)
            }
        }

        override fun onAdClose() {
            AppLogger.d(
                "QueryResultFragment",
                "onAdClosed needUnlockAnswerByAd:${needUnlockAnswerByAd}"
            )
            // Reported as 0 when onAdShow never ran, such as a close without a show.
            val duration =
                if (adShowStartTime > 0) System.currentTimeMillis() - adShowStartTime else 0
            LogParams().apply {
                put(
                    "page",
                    "ad_landing_page"
                )
                put(
                    "from_page",
                    "thread_solving_page"
                )
                put(
                    "question_id",
                    (viewModel as QueryResultViewModel?)?.getQuestionId()?.toString() ?: ""
                )
                put(
                    "duration",
                    duration
                )
                put(
                    "is_finish",
                    needUnlockAnswerByAd
                )
                EventTracker.track("page_stay_time", this, false)
            }
            // Reset so a later close without a new show logs a duration of 0.
            adShowStartTime = 0

            // unlock the answer once the ad was watched to the end
            if (needUnlockAnswerByAd) {
                (viewModel as QueryResultViewModel?)?.processUIAction(
                    UIAction.ReleaseAnswerMask
                )
            }
        }

        override fun onRewardVerified() {
            // The flag is read in onAdClose; this callback itself only shows the read-incentive
            // plus mask with the default error type.
            needUnlockAnswerByAd = true
            (viewModel as QueryResultViewModel?)?.processUIAction(
                UIAction.AnswerViewUIAction.PlusMaskShowAction(
                    UIAction.AnswerViewUIAction.PlusMaskShowAction.EventType.READ_INCENTIVE,
                    UIAction.AnswerViewUIAction.PlusMaskShowAction.ErrorType.DEFAULT,
                    ""
                )
            )
        }

        override fun onAdClick() {
        }

        // Shows the read-incentive mask with the error type, then releases the answer mask at
        // once, without waiting for a close.
        override fun onAdError(errorCode: Int, errorMessage: String) {
            (viewModel as QueryResultViewModel?)?.processUIAction(
                UIAction.AnswerViewUIAction.PlusMaskShowAction(
                    UIAction.AnswerViewUIAction.PlusMaskShowAction.EventType.READ_INCENTIVE,
                    UIAction.AnswerViewUIAction.PlusMaskShowAction.ErrorType.ERROR,
                    ""
                )
            )
            (viewModel as QueryResultViewModel?)?.processUIAction(
                UIAction.ReleaseAnswerMask
            )
        }

        override fun onAdLoaded() {
        }
    }
}
