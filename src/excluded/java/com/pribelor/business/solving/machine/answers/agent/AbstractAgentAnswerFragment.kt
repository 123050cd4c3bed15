/*
 * Shows a machine-solved answer inside a WebView taken from a subclass-supplied preloader, and
 * keeps the shared solving view model, feedback area and block overlays in step with it.
 * bindAnswer either reveals the answer through onAnswerVisible or covers it with a block fragment.
 * Revealing calls addWebViewAndLoad, which attaches the WebView, registers the JS start and done
 * handlers, and observes the preload state until the answer or a new chat can be requested. The
 * done handler leads to onSolutionFinished. A true answerFailed leads to lockAnswer. Heights sent
 * from the page arrive through resizeHeight and are pushed to the pager while the page is visible.
 */
package com.pribelor.business.solving.machine.answers.agent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import clickutil.ViewClickHelper
import com.bytedance.common.utility.DimenUtils
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.MachineSolvingActivity
import com.pribelor.business.solving.machine.QuestionPageFromSource
import com.pribelor.business.solving.machine.SolvingScene
import com.pribelor.business.solving.machine.answers.BaseAnswerFragment
import com.pribelor.business.solving.machine.answers.FeedbackFragment
import com.pribelor.business.solving.machine.answers.MachineAnswerRenderer
import com.pribelor.business.solving.machine.answers.blockFragment.AnswerBlockFragment
import com.pribelor.business.solving.machine.answers.blockFragment.BaseBlockFragment
import com.pribelor.business.solving.machine.answers.blockFragment.BlockParam
import com.pribelor.business.solving.machine.answers.blockFragment.LockedBlockFragment
import com.pribelor.business.solving.machine.partitions.AnswersTabsFragment
import com.pribelor.business.solving.machine.partitions.PagerHeightUpdater
import com.pribelor.business.solving.machine.viewmodel.SolutionTextHelper
import com.pribelor.business.solving.machine.widgets.MethodNameView
import com.pribelor.common.business.solve.SseReporter
import com.welsato.common.track.LogParams
import com.welsato.common.track.TrackUtils
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.page.IBrowserContainerView
import com.ss.android.business.web.preloader.AbstractWebviewPreLoader
import com.ss.android.business.web.preloader.PreloadState
import com.ss.android.business.web.utils.WebDevTrackerHelper
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.CoroutineExt
import com.ss.android.common.utility.extension.FragmentExtensions
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.extension.showIf
import com.ss.android.eventgenerator.monitor.MonitorLogger
import com.ss.android.service.web.api.WebDelegate
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.card.ShadowCardView
import com.ss.android.ui_standard.marginHelper
import com.ss.android.ui_standard.roundview.RoundConstraintLayout
import com.ss.android.ui_standard.roundview.RoundView
import com.ss.android.ui_standard.widgets.StereoView
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.EventTracker
import jsbhandler.BusinessHandler
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import logging.AppLogger
import org.json.JSONObject
import toast.ToastHelper
import webcontainer.WebPageCallback

/**
 * Subclasses supply the preloader, log tag, re-ask action, post-show hook and method name style.
 * Delegating to MainScope() makes the fragment a coroutine scope on the main dispatcher.
 */
abstract class AbstractAgentAnswerFragment :
    BaseAnswerFragment(), IBrowserContainerView, WebPageCallback,
    CoroutineScope by MainScope() {
    companion object {
        const val initialFlag = 0
    }

    /**
     * The WebView currently hosted, or null before the first load or when the preloader returns
     * none. Its hashCode string is the container id used for JSB registration and by both
     * handlers.
     */
    private var webView: WebView? = null
    /**
     * Set to true by either the start handler or the done handler, and never set back to false
     * here. It gates enableReportShow.
     */
    private var agentReady = false
    /**
     * Looked up once in onViewCreated. It stays null when the tabs fragment is not found, and it
     * is then passed as null to every height update.
     */
    private var pagerHeightUpdater: PagerHeightUpdater? = null
    /**
     * Becomes true once the status observer handles status 500, 10000 or 121. After that the
     * observer ignores further states and addWebViewAndLoad no longer sets up observers.
     */
    private var solutionLoaded = false

    val viewModel: AgentAnswerRenderer by lazy { AgentAnswerRenderer() }
    /**
     * Lower bound for webViewHeight in resizeHeight, and the height a locked answer's WebView
     * collapses to.
     */
    private val webViewMinHeight =
        ViewExtensions.getDimensionPixelSize(R.dimen.solving_agent_webview_container_minHeight)
    /**
     * Passed unchanged to every updateWebViewHeight call.
     */
    private val reportDelay: Long = 40
    /**
     * Bound to each newly obtained WebView in addWebViewAndLoad.
     */
    private val devTrackerHelper: WebDevTrackerHelper? = WebDevTrackerHelper(this)


    /**
     * Provides WebViews, plus a webViewStates map keyed by WebView whose observable preload state
     * drives solutionStatusObserver.
     */
    abstract val webViewPreLoader: AbstractWebviewPreLoader

    /**
     * Tag used for this fragment's log lines.
     */
    abstract val logTag: String

    /**
     * Asks the agent again for the given solution.
     */
    abstract fun reaskSolution(solution: PB_QUESTION.Solution)

    /**
     * Called after the answer content has been made visible.
     */
    abstract fun onAnswerContentShown()


    final override fun fragmentLayoutId(): Int = R.layout.solving_answer_agent_layout

    final override fun getEnableEmptyAnswer(): Boolean = true

    /**
     * Provide method name style for methodNameView.
     */
    abstract fun getMethodNameStyle(): MethodNameView.Style

    /**
     * Returns null before the view exists or after it is destroyed.
     */
    final override fun getGauthAIProEnter(): View? {
        return view?.findViewById<SafeLottieView>(R.id.gptProEnter)
    }

    /**
     * native method name view wrapper
     */
    final override fun getMethodEnterWrapper(): StereoView {
        // requireView throws if this is called while the fragment has no view.
        return requireView().findViewById<StereoView>(R.id.methodNameViewWrapper)
    }

    final override fun getNativeFromPage(): String? {
        return null
    }

    /**
     * The same container that addWebViewAndLoad clears and fills.
     */
    final override fun getWebViewContainerView(): ViewGroup? {
        return view?.findViewById<FrameLayout>(R.id.webViewContainer)
    }

    final override fun getWebview(): WebView? {
        return webView
    }

    /**
     * Handler for the page's done event, registered with WebDelegate each time a WebView is
     * obtained. When webView is null, the container id is the string "null", because Kotlin's
     * toString on a null receiver returns "null".
     */
    private val solutionDoneCallback =
        object : BusinessHandler {
            override fun getContainerId(): String {
                return webView?.hashCode().toString()
            }

            override fun onHandle(dataString: String, dataMap: Map<*, *>) {
                AppLogger.d(
                    logTag,
                    "gauth_ai_msg_is_done, curSolutionType: ${answerViewModel.solution.value?.solutionType}"
                )
                // Set before onSolutionFinished, so that any show report triggered later passes
                // enableReportShow.
                agentReady = true
                onSolutionFinished()
            }
        }

    /**
     * A show report needs both the base condition and a start or done signal from the page.
     */
    final override fun enableReportShow(): Boolean {
        return super.enableReportShow() && agentReady
    }

    /**
     * Handler for the page's start event. Unlike the done handler, it only marks the agent ready
     * and retries the show report.
     */
    private val startCallback =
        object : BusinessHandler {
            override fun getContainerId(): String {
                return webView?.hashCode().toString()
            }

            override fun onHandle(dataString: String, dataMap: Map<*, *>) {
                AppLogger.d(
                    logTag,
                    "gauth ai start, type: ${dataMap["gauth_ai_type"] as String?}, curSolutionType: ${answerViewModel.solution.value?.solutionType}"
                )
                agentReady = true
                tryToReportShow()
            }
        }

    /**
     * Runs when viewModel.answerFailed first emits true. It hides sharing and the spark entry,
     * collapses the WebView and stops JSB events for it.
     */
    open fun lockAnswer() {
        val solution = answerViewModel.solution.value
        // Status 0 is written into the held solution object. Because 0 <= 120, canShowAnswer still
        // returns true for this solution afterwards.
        solution?.solutionStatus = 0

        // The feedback area is shown with false, and with no fragment manager or animation, unlike
        // in onSolutionFinished.
        FeedbackFragment.showFeedback(
            view?.findViewById<FragmentContainerView>(R.id.feedback),
            false,
            shadowCardView = view?.findViewById<ShadowCardView>(R.id.answer_container),
            webViewBack = view?.findViewById<RoundView>(R.id.webViewBack)
        )

        // The current answerExt value is mutated in place to be unshareable before being handed to
        // answerExt.i. A missing value passes null.
        machineSolvingViewModel.answerExt.i(machineSolvingViewModel.answerExt.value?.apply {
            shareable = false
        })
        answerViewModel.solution.value?.let { machineSolvingViewModel.updateSolutionStatus(it.solutionID, false) }

        // requireView throws here if the view has already been destroyed.
        requireView().findViewById<View>(R.id.sparkEnter).gone()
        webView?.let { ViewExtensions.setHeight(it, webViewMinHeight) }
        // Uses the same hash-string key as the registration in addWebViewAndLoad.
        CommonJsbEvent.unregister(this, webView?.hashCode()?.toString())
        // Marks the answer as failed. onSolutionFinished passes false instead.
        machineSolvingViewModel.setAnswerFailed(true)
    }

    /**
     * Reached from the done handler. It stamps status 10000 (the value onAnswerVisible and the
     * ask-again button test for), shows animated feedback, re-enables sharing and reports the
     * finish.
     */
    open fun onSolutionFinished() {
        AppLogger.i(logTag, "sendEvent.onSolutionFinished")
        val solution = answerViewModel.solution.value
        solution?.apply {
            solutionStatus = 10000
        }
        solution?.let { machineSolvingViewModel.updateSolutionStatus(it.solutionID, true) }

        view?.findViewById<FragmentContainerView>(R.id.feedback)?.let {
            FeedbackFragment.showFeedback(
                it,
                true,
                shadowCardView = view?.findViewById<ShadowCardView>(R.id.answer_container),
                webViewBack = view?.findViewById<RoundView>(R.id.webViewBack),
                fm = childFragmentManager,
                showAnimation = true
            )
            // post defers the feedback-show log until after the current main-thread message. A
            // missing solution logs id 0 and an empty answer type.
            it.post {
                machineSolvingViewModel.getTracker().logFeedbackShow(
                    solution?.solutionID ?: 0L,
                    if (solution != null) SolutionTextHelper.getAnswerType(solution, false) else ""
                )
            }
        }

        machineSolvingViewModel.answerExt.i(machineSolvingViewModel.answerExt.value?.apply {
            shareable = true
        })

        // The finish is reported only when this fragment's solution matches the view model's
        // current solution by id. Two null ids also compare equal.
        if (machineSolvingViewModel.currentSolution?.solutionID == solution?.solutionID) {
            val answerStr = SolutionTextHelper.getAnswerType(solution, true)
            MonitorLogger.log("agent output finish", extra = answerStr)
            SseReporter.reportAnswerFinish(
                answerStr,
                machineSolvingViewModel.requestId,
                solution?.questionID.toString(),
                solution?.solutionID.toString(),
                machineSolvingViewModel.fromSource == QuestionPageFromSource.SEO
            )
        }
        (activity as? MachineSolvingActivity)?.onAnswerFinished()
        // Clears the failure flag that lockAnswer sets.
        machineSolvingViewModel.setAnswerFailed(false)
    }

    /**
     * An answer can be shown while the solution is still in its initial status (<= 120),
     * when there is no answer info, or when the answer is already unlocked.
     */
    fun canShowAnswer(
        solution: PB_QUESTION.Solution,
        answer: PB_QUESTION.AnswerExt?
    ): Boolean {
        AppLogger.d(
            logTag,
            "solutionCanShowAnswer, solution.isInitStatus: ${solution.solutionStatus <= 120}, answer.isAnswerUnLocked: ${answer?.let { SolutionTextHelper.isAnswerUnlocked(it) }}"
        )
        // Example: status 100 returns true whatever the answer is. Status 121 with a non-null
        // locked answer returns false.
        return solution.solutionStatus <= 120 || answer == null || SolutionTextHelper.isAnswerUnlocked(answer)
    }

    /**
     * A new WebView is obtained when isScrollReuse is true, even if one exists, or when none is
     * held yet. Otherwise the current one is kept.
     */
    final override fun addWebViewAndLoad(isScrollReuse: Boolean) {
        if (isScrollReuse || webView == null) {
            // If obtainWebView returns null, nothing is registered and webView becomes null.
            val newWebView = webViewPreLoader.obtainWebView(this)?.apply {
                // The key is the new WebView's hashCode string, which matches what both handlers
                // report from getContainerId.
                CommonJsbEvent.register(this@AbstractAgentAnswerFragment, hashCode().toString())
                WebDelegate.INSTANCE.addBusinessHandler(
                    "gauth_ai_msg_is_done",
                    solutionDoneCallback
                )
                WebDelegate.INSTANCE.addBusinessHandler("gauth_ai_start", startCallback)
            }
            webView = newWebView
            // runSafely wraps the tracking call. The "timestamp" field carries newWebView's
            // toString(), or null.
            CoroutineExt.runSafely({
                LogParams().apply {
                    put("type", "init_webview_success")
                    put("timestamp", newWebView?.toString())
                    EventTracker.onEvent(
                        "dev_feature_stability",
                        this,
                        false
                    )
                }
            }, null)
            AppLogger.i(logTag, "initWebview: ${webView?.hashCode()}")

            // The container is emptied first, so only the newly obtained WebView remains in it.
            webView?.let {
                view?.findViewById<FrameLayout>(R.id.webViewContainer)?.run {
                    removeAllViews()
                    addView(it)
                }
            }
            devTrackerHelper?.let {
                it.bindWebView(webView, viewLifecycleOwner, webViewPreLoader)
            }
        }

        // Observers are set up only on a non-reuse call made before the answer has been loaded.
        if (!solutionLoaded && !isScrollReuse) {
            // The observer removes itself on the first true value, so lockAnswer runs once through
            // this path.
            viewModel.answerFailed.observe(this) {
                if (it) {
                    viewModel.answerFailed.removeObservers(this@AbstractAgentAnswerFragment)
                    lockAnswer()
                }
            }
            // Without a bound solution, no status observer is attached.
            val solution = answerViewModel.solution.value ?: return
            // Only statuses of 121 and above wait for the preload state. If the map has no entry
            // for webView, for example when it is null, nothing is observed.
            if (solution.solutionStatus >= 121) {
                webViewPreLoader.webViewStates[webView]?.observe(
                    this,
                    solutionStatusObserver
                )
            } else {
                AppLogger.i(logTag, "get other solutionStatus: ${solution.solutionStatus}")
            }
        }
    }

    /**
     * Starts at the minimum. resizeHeight raises it, and pageVisibleState and resizeHeight apply
     * it.
     */
    private var webViewHeight = webViewMinHeight
    /**
     * Acts only on a ready state before the answer has been loaded. It reads the solution as it is
     * at that moment.
     */
    private val solutionStatusObserver =
        Observer<PreloadState?> { state ->
            AppLogger.i(
                logTag,
                "solutionStatusObserver.onChange: $state, fragment=${hashCode()}"
            )
            if (state != null && state.isReady) {
                if (solutionLoaded.not()) {
                    val solution = answerViewModel.solution.value ?: return@Observer
                    var chatId: String? = null
                    when (solution.solutionStatus) {
                        // Finished or 500 statuses load the answer with a null chat id.
                        500, 10000 -> {
                            solutionLoaded = true
                            webViewPreLoader.webViewStates[webView]?.removeObservers(this@AbstractAgentAnswerFragment)
                        }

                        // Status 121 with a stored chat id loads with that id. With no id and ask
                        // conf 0, a chat is requested and loadAnswer is skipped. With no id and
                        // any other conf value, including a null conf (null == 0 is false), it
                        // falls through and loads with a null id.
                        121 -> {
                            solutionLoaded = true
                            webViewPreLoader.webViewStates[webView]?.removeObservers(this@AbstractAgentAnswerFragment)
                            if (solution.chatIDStr.isNullOrEmpty()) {
                                // Without a chat id, a new chat is requested when the ask config allows it
                                val needRequestChatId =
                                    solution.solutionAskConf?.guathAIAskConf == 0
                                if (needRequestChatId) {
                                    viewModel.requestChat(webView, solution)
                                    return@Observer
                                }
                            } else {
                                chatId = solution.chatIDStr
                            }
                        }

                        else -> return@Observer
                    }
                    // Reached only from the 500, 10000 or 121 branches that did not return early.
                    viewModel.loadAnswer(webView, solution, chatId)
                }

            }
        }

    /**
     * The overrides with empty bodies ignore these bridge calls. Those calling
     * super<WebPageCallback> forward to that interface's implementation, and the qualifier picks
     * it among the several supertypes.
     */
    final override fun changeSpark(type: String, sparkCurrent: Int, sparkMax: Int, silent: Int) {
    }

    final override fun disableGestureBack(c: Boolean) {
    }

    final override fun dispatchEventToJs(eventName: String, jsonData: String) {
        super<WebPageCallback>.dispatchEventToJs(eventName, jsonData)
    }

    final override fun enableGestureBack() {
    }

    final override fun logPageShowOrStay(step: String?, reqData: JSONObject?) {}

    final override fun nativePageLoading(loading: Boolean) {
        super<WebPageCallback>.nativePageLoading(loading)
    }

    final override fun notifyPageReady(bridgeContext: IBridgeContext) {}

    final override fun ocrTextEdited(edited: Boolean) {
    }

    final override fun onClick(id: String, context: IBridgeContext?) {}

    final override fun onClickCopyText() {}

    final override fun onDevTrackerFromJsb(devType: String, failedCode: Int, message: String) {
        super<WebPageCallback>.onDevTrackerFromJsb(devType, failedCode, message)
    }

    final override fun onPopWindow(style: Int?, positionButton: String?) {}

    final override fun onTeaLogEvent(
        eventName: String?,
        para: JSONObject?,
        extraNames: MutableList<String>?,
        isNativeReport: Boolean,
    ): Boolean {
        // Returns false for every event.
        return false
    }

    final override fun openFeedback(type: String, questionId: String, bottomSheetData: String, resultId: Int) {
        // bottomSheetData is dropped, and an empty string is forwarded in its place.
        super<WebPageCallback>.openFeedback(type, questionId, "", resultId)
    }

    final override fun openNewPage(url: String) {}

    final override fun refundPoints(feedbackErrorMessage: String, questionId: String) {
        super<WebPageCallback>.refundPoints(feedbackErrorMessage, questionId)
    }

    final override fun sendButtonEnable(pageScroll: Boolean) {
    }

    final override fun sendJsbEvent(eventName: String, content: JSONObject?) {
    }

    final override fun sendPageState(pageType: String?, func: String?, data: String?, status: Int) {
    }

    final override fun showShareBtn(show: Boolean) {
        // do nothing;
    }

    final override fun showTitleBar(isLoading: Boolean, forceShowTitleBar: Boolean) {}

    final override fun submitOcrText(solution: String, text: String, function: (Boolean) -> Unit) {
        super<WebPageCallback>.submitOcrText(solution, text, function)
    }

    /**
     * Runs from bindAnswer and pageVisibleState. Because && binds tighter than ||, it returns when
     * the answer is unbound, or when the page is hidden and the status is not 10000. Example:
     * bound, hidden, status 10000 proceeds.
     */
    final override fun onAnswerVisible(solution: PB_QUESTION.Solution, answer: PB_QUESTION.AnswerExt?) {
        if (hasBindAnswer.not() || pageVisible.not() && solution.solutionStatus != 10000) {
            return
        }
        AppLogger.i(logTag, "onAnswerVisible")
        MonitorLogger.log(
            "agent onAnswerVisible",
            extra = SolutionTextHelper.getAnswerType(
                solution,
                true
            )
        )

        // Marks the content shown before the block overlay is removed and the WebView is attached.
        hasAnswerContentShown = true
        removeBlockView(view?.findViewById<FrameLayout>(R.id.block_view))

        view?.findViewById<FrameLayout>(R.id.webViewContainer)?.visibility = View.VISIBLE
        // false keeps any existing WebView, and sets up load observers only if nothing has loaded
        // yet.
        addWebViewAndLoad(false)
        onAnswerContentShown()

        view?.findViewById<ConstraintLayout>(R.id.gptAskAgain)?.let { askAgainView ->
            ViewClickHelper.setClickListener(askAgainView) {
                // Status is read from the view model at click time. The tracked button_type uses
                // the other label for solutionType 7.
                val currentSolution = answerViewModel.solution.value ?: return@setClickListener
                val currentPage = (activity as? BaseActivity)?.currentPageInfo?.pageName
                val fromPage = (activity as? BaseActivity)?.fromPageInfo?.pageName
                TrackUtils.logClick(
                    fromPage = fromPage,
                    currentPage = currentPage,
                    params = mapOf(
                        "item_type" to "solving_card",
                        "question_id" to currentSolution.questionID.toString(),
                        "solution_id" to currentSolution.solutionID.toString(),
                        "button_type" to (if (currentSolution.solutionType == 7) "reask_genius" else "reask_gauthai"),
                        "answer_type" to SolutionTextHelper.getAnswerType(
                            currentSolution,
                            false
                        ),
                        "ocr_subject" to machineSolvingViewModel.question.value?.stemDesc?.subject
                    )
                )
                // Unfinished answers get a wait toast. Finished ones re-ask only when the reask
                // type is 0, and a null conf gets the limit toast.
                if (currentSolution.solutionStatus != 10000) {
                    ToastHelper.create().show(
                        ViewExtensions.getString(R.string.GPT_wait_for_response)
                    )
                } else if (currentSolution.solutionAskConf?.gauthAIReaskType == 0) {
                    reaskSolution(solution)
                } else {
                    ToastHelper.create().show(
                        ViewExtensions.getString(R.string.GPT_daily_limit)
                    )
                }
            }
        }
        // Even after the content is shown, the report still waits on agentReady through
        // enableReportShow.
        tryToReportShow()
    }

    final override fun bindAnswer(solution: PB_QUESTION.Solution, answerExt: PB_QUESTION.AnswerExt) {
        super.bindAnswer(solution, answerExt)
        AppLogger.i(
            logTag,
            "bindAnswer: solutionId: ${solution.solutionID}, answerId: ${answerExt.answerID}, fragment=${hashCode()}"
        )
        // Showable answers are revealed. Otherwise a block overlay is added, at most once per
        // fragment.
        if (canShowAnswer(solution, answerExt)) {
            AppLogger.i(logTag, "bindAnswer: answer is unlocked, fragment=${hashCode()}")
            onAnswerVisible(solution, answerExt)
        } else {
            if (blockFragment != null) {
                AppLogger.d(logTag, "blockFragment already add, direct return")
                return
            }
            val isAnswerBlockSupport = SolutionTextHelper.isAnswerBlockSupport(answerExt)
            AppLogger.i(
                logTag,
                "bindAnswer: answer is lock, isAnswerBlockSupport:$isAnswerBlockSupport"
            )
            // Block-supported answers get AnswerBlockFragment with the speed-up type as its
            // parameter. Others get LockedBlockFragment.
            val fragment: BaseBlockFragment = if (isAnswerBlockSupport) {
                AnswerBlockFragment().also {
                    FragmentExtensions.putParam(
                        it,
                        BlockParam(
                            answerExt.speedUpType
                        )
                    )
                }
            } else {
                LockedBlockFragment()
            }
            // Unlocking hands the solution and answer captured at bind time to unLockedAction.
            fragment.onUnlock = {
                unLockedAction(solution, answerExt)
            }
            blockFragment = fragment
            blockFragment?.also {
                childFragmentManager.beginTransaction()
                    .add(R.id.block_view, it, null)
                    .commit()
                view?.findViewById<FrameLayout>(R.id.block_view)?.show()
            }
            // A locked answer is recorded as not finished in the shared view model.
            machineSolvingViewModel.updateSolutionStatus(solution.solutionID, false)
        }

        view?.findViewById<MethodNameView>(R.id.methodNameView)?.run {
            // The method name is bound in both branches. It uses the activity's fragment manager,
            // or this fragment's child manager when there is no activity.
            bindMethodName(
                ViewExtensions.getString(
                    if (solution.solutionType == 7) R.string.gauth_super_ai else R.string.Gauthai_title
                ),
                fragmentManager = activity?.supportFragmentManager
                    ?: childFragmentManager,
                machineSolvingViewModel.question,
                machineSolvingViewModel.solutions,
                machineSolvingViewModel.loadingState.status,
                solution.solutionID,
                machineSolvingViewModel.questionId,
                SolutionTextHelper.getAnswerType(
                    solution,
                    false
                ),
                machineSolvingViewModel.question.value?.stemDesc?.subject ?: "",
                methodNameStyle = getMethodNameStyle()
            )
        }
        view?.findViewById<MethodNameView>(R.id.methodNameView)
            ?.marginHelper(2)
            ?.let { viewState ->
                viewState.set(16.0f, 18.0f, 10.0f, 14.0f)
            }

        //刷新异常
        val nativeErrorView = view?.findViewById<RoundConstraintLayout>(R.id.nativeErrorView)
        nativeErrorView?.findViewById<View>(R.id.btnError)?.let {
            // The retry button passes false to loadError and requests a new chat for the solution
            // captured at bind time.
            ViewClickHelper.setClickListener(it) {
                viewModel.loadError.i(false)
                viewModel.requestChat(webView, solution)
            }
        }
        // A new observer is registered on each bindAnswer call. The native error view's visibility
        // follows showNativeError.
        viewModel.showNativeError.observe(this) {
            requireView().findViewById<RoundConstraintLayout>(R.id.nativeErrorView).showIf(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tabs fragment's tag depends on the scene. If no fragment matches, or it is not an
        // AnswersTabsFragment, pagerHeightUpdater stays null.
        val tag = if (machineSolvingViewModel.scene == SolvingScene.BOOKMARK) {
            "bookmark_answers"
        } else {
            "solvingAnswersFragment"
        }
        val mTabPager: Fragment? = activity?.supportFragmentManager
            ?.findFragmentByTag(tag)
        pagerHeightUpdater = (mTabPager as? AnswersTabsFragment)?.pagerHeightUpdater
    }

    /**
     * Removes both page handlers and the JSB registration for the current WebView's key, then
     * releases the WebView.
     */
    final override fun onDestroy() {
        super.onDestroy()
        WebDelegate.INSTANCE.removeBusinessHandler("gauth_ai_msg_is_done", solutionDoneCallback)
        WebDelegate.INSTANCE.removeBusinessHandler("gauth_ai_start", startCallback)
        CommonJsbEvent.unregister(this, webView?.hashCode()?.toString())
        WebviewWrapper.release(webView)
    }

    /**
     * On becoming visible with a showable answer, it reveals the answer and re-applies the stored
     * height.
     */
    override fun pageVisibleState(visibleState: Boolean) {
        super.pageVisibleState(visibleState)
        val solution = answerViewModel.solution.value
        AppLogger.i(
            logTag,
            "call pageVisibleState: $visibleState, fragment=${hashCode()}, solutionStatus: ${solution?.solutionStatus}"
        )
        val solution1 = answerViewModel.solution.value ?: return
        val answer = answerViewModel.answerExt.value
        if (visibleState && canShowAnswer(solution1, answer)) {
            onAnswerVisible(solution1, answer)
            // The update is skipped only when a WebView exists whose layout height already equals
            // webViewHeight. With a null WebView it is still called.
            if (webView == null || webView?.layoutParams?.height != webViewHeight) {
                MachineAnswerRenderer.updateWebViewHeight(
                    webView,
                    webView,
                    pagerHeightUpdater,
                    webViewHeight,
                    reportDelay
                )
            }
        }
    }

    /**
     * height is taken as dp, converted to pixels and floored at the minimum. Example: 100 dp at
     * density 2 gives 200 px, and with a 300 px minimum the stored height is 300.
     */
    final override fun resizeHeight(height: Int) {
        val application = BaseApplication.getApp()
        webViewHeight = max(
            DimenUtils.dpToPx(application, height.toFloat()).toInt(),
            webViewMinHeight
        )
        AppLogger.i(
            logTag,
            "resizeHeight: $height, fixWebviewHeight: ${DimenUtils.dpToPx(
                BaseApplication.getApp(),
                height.toFloat()
            ).toInt()}, minHeight: $webViewMinHeight"
        )
        // While hidden, the height is only stored, and pageVisibleState applies it on the next
        // reveal.
        if (pageVisible) {
            MachineAnswerRenderer.updateWebViewHeight(webView, webView, pagerHeightUpdater, webViewHeight, reportDelay)
        }
    }

}
