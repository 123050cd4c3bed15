/*
 * Hosts an answer page in a WebView and feeds it solving data. addWebViewAndLoad creates or reuses
 * the WebView, registers it for bridge events, attaches business handlers that the page can call,
 * and observes its load state with webviewLoadObserver. When that observer sees the page report
 * ready, a detail instance sends the solution from its arguments, while a result instance
 * subscribes to the shared QuestionViewModel's streams and forwards each update to the page as a
 * JSON bridge event. Native callbacks from the page, such as height changes, refund and feedback
 * requests, open dialogs or adjust the parent container's loading mask, and onDestroy removes the
 * handlers by name and releases the WebView.
 */
package com.pribelor.business.ppl.question.answer

import android.os.Bundle
import android.os.Parcelable
import android.view.ActionMode
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.app.base.util.DensityUtils
import com.app.solution.model.base.core.ext.feedbackSource
import com.app.solution.model.base.core.ext.findAnswerExt
import com.app.solution.model.base.core.ext.hasAnswer
import com.app.ui.dialog.view.common.gdialog.template.TemplateData
import com.bytedance.android.ehi.ui.view.dialog.GDialog
import com.bytedance.android.ehi.ui.view.dialog.TemplateGDialog
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.PplViewModel
import com.pribelor.business.ppl.question.AnswerFeedbackCallback
import com.pribelor.business.ppl.question.IAnswerContainer
import com.pribelor.business.ppl.question.QuestionFragment
import com.pribelor.business.ppl.question.QuestionViewModel
import com.pribelor.business.ppl.question.RefundCallback
import com.pribelor.business.ppl.question.SolutionWithAnswer
import com.pribelor.business.ppl.question.loading.LoadingViewModel
import com.pribelor.common.ui.floatball.FloatBallManager
import com.welsato.common.track.LogParams
import com.welsato.common.ui.findParentFragment
import com.welsato.common.ui.gone
import com.welsato.common.ui.launchDelayed
import com.welsato.common.ui.setupPage
import com.welsato.common.ui.visible
import com.welsato.h.question.proto.PB_QUESTION
import com.mobile.rpc.api.question.QuestionService
import com.mobile.track.event.EventLogger
import com.mobile.track.event.IPageTrackInfo
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.business.web.constants.WebLoadState
import com.ss.android.business.web.page.IWebPageHandler
import com.ss.android.business.web.state.WebLoadData
import com.ss.android.business.web.utils.WebDevTrackerHelper
import com.ss.android.business.web.view.action.ActionModeInterceptor
import com.ss.android.business.web.wrapper.WebviewWrapper
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infra.util.JsonUtils
import com.ss.android.infra.util.fragment.FragmentParam
import com.ss.android.infra.util.fragment.argument
import com.ss.android.infra.util.fragment.getStringRes
import com.ss.android.infra.util.fragment.updateHeight
import com.ss.android.log.core.Logger
import com.ss.android.service.web.api.WebDelegate
import com.ss.android.service.web.handler.IBusinessHandler
import com.ss.android.service.web.host.IBusinessHandlerHost
import com.ss.android.ui.toast.Toaster
import com.ss.commonbusiness.BaseWebFragment
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackHelper
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.FeedbackStatus
import com.ss.commonbusiness.feedback.rate.feedback.answer.feedback.RateDialog
import com.ss.commonbusiness.track.event.DevEventReporter
import kotlinx.android.parcel.Parcelize
import kotlinx.android.synthetic.main.fragment_main_webview.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import org.json.JSONObject

/**
 * Acts as both the web page handler and the business handler host, so the web layer can call back
 * into it; the MainScope delegation gives it a coroutine scope of its own, while the page-ready
 * timeout below is launched on lifecycleScope instead.
 */
class CommonAnswerFragment : BaseWebFragment(), IWebPageHandler, IBusinessHandlerHost,
    CoroutineScope by MainScope() {
    /**
     * Solution and answer id from the fragment arguments, read lazily; they are used only in
     * detail mode, where they are sent to the page as they are once it reports ready.
     */
    private val tmpSolution: PB_QUESTION.Solution by lazy { argument<Param>().solution }
    private val tmpAnswerId: Long by lazy { argument<Param>().answerId }
    /**
     * Activity-scoped model, read here only for enterFrom when solving state is reported.
     */
    private val activityViewModel: PplViewModel by activityViewModels()

    // 是否是题目详情页
    private val isDetail: Boolean by lazy { argument<Param>().isDetail }
    /**
     * Set in onViewCreated to solvingDetail or solvingResult; the current-solution observer
     * switches it to multipleQuestion, and it goes along with every sendSolutionInfo call.
     */
    private var pageType: String = ""
    private var flagMap: MutableMap<String, Boolean> = LinkedHashMap()
    /**
     * Scoped to the enclosing QuestionFragment when one is found, so both share one instance; with
     * no such parent it is scoped to this fragment alone.
     */
    val solvingViewModel: QuestionViewModel by viewModels({ findParentFragment(QuestionFragment::class) ?: this })
    private val loadingViewModel: LoadingViewModel by viewModels({ findParentFragment(QuestionFragment::class) ?: this })
    /**
     * Each handler holds this fragment and is registered with WebDelegate under a fixed name
     * whenever a WebView is created in addWebViewAndLoad.
     */
    private val solvingDoneHandler: IBusinessHandler = SolvingDoneBusinessHandler(this)
    private val openChatPplHandler: IBusinessHandler = OpenChatPplBusinessHandler(this)
    private val errorRefreshBusinessHandler: IBusinessHandler = ErrorRefreshBusinessHandler(this)
    private val multQuestionChangeHandler: IBusinessHandler = MultQuestionChangeBusinessHandler(this)
    private val preloadUrlHandler: IBusinessHandler = PreloadUrlBusinessHandler(this)
    private var logIndex: String = ""
    private val selectedTextHandler: IBusinessHandler = SelectedTextBusinessHandler(this)
    private val tutorSolutionInfoHandler: IBusinessHandler = TutorSolutionInfoBusinessHandler(this)
    private val feedbackStatusHandler: IBusinessHandler = FeedbackStatusBusinessHandler(this)
    /**
     * Cached so repeated refundPoints calls reuse one dialog; either of its buttons clears it, so
     * the next call builds a fresh one.
     */
    private var refundDialog: GDialog? = null
    /**
     * Asked on every addWebViewAndLoad call to track the current WebView against the view
     * lifecycle.
     */
    private var webDevTracker: WebDevTrackerHelper? = WebDevTrackerHelper()
    private var webView: WebView? = null
    /**
     * Stored on each onPrepareActionMode call from the interceptor below.
     */
    private var actionMode: ActionMode? = null
    /**
     * Started at most once: the timer is armed only while pageReadyTime is still zero, and
     * pageReadyTime is set in the same step and never reset here.
     */
    private var pageReadyTimeoutJob: Job? = null
    /**
     * Zero means no SUCCESS load state has been seen yet; otherwise it holds the wall-clock time
     * of the first one.
     */
    private var pageReadyTime: Long = 0

    /**
     * Replaces the WebView's text-selection menu: it asks the page for the selected text over the
     * bridge, then rebuilds the menu with ask, copy and select-all entries and logs a text_tool
     * show event.
     */
    private val webviewInterceptor: ActionModeInterceptor = object : ActionModeInterceptor {
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            actionMode = mode
            val view = webView
            val data = JSONObject()
            if (view != null) {
                // A business handler is registered under this same event name in
                // addWebViewAndLoad; with no WebView the request is skipped but the menu is still
                // rebuilt.
                JsbridgeEventHelper.sendEvent("view.getSelectedText", data, view)
            }
            menu?.run {
                // Clearing removes the default entries, so only the items added below appear.
                clear()
                val isTutoring = solvingViewModel.isMultiQuestion.value == true
                // While isMultiQuestion is true, both the ask entry and its listener are skipped;
                // a false or null value keeps them.
                if (!isTutoring) add(getStringRes(R.string.ppl_tool_tip_ask_gauth_ai))
                    .setOnMenuItemClickListener(AskAiMenuItemClickListener(this@CommonAnswerFragment))
                this.add(getStringRes(R.string.share_copy))
                    .setOnMenuItemClickListener(CopyMenuItemClickListener(this@CommonAnswerFragment))
                this.add(getStringRes(R.string.ppl_tool_tip_select_all))
                    .setOnMenuItemClickListener(SelectAllMenuItemClickListener(this@CommonAnswerFragment))
                EventLogger.logShow(
                    action = "text_tool",
                    params = solvingViewModel.trackParams(),
                )
            }
            // Returning true tells the framework the menu was changed.
            return true
        }
    }

    /** WebView加载状态监听器 */
    private val webviewLoadObserver = Observer<WebLoadData> { data ->
        Logger.i("CommonAnswerFragment", "solutionStatusObserver.onChange: $data, fragment=${hashCode()}, data.pageReady: ${data?.pageReady}, loadState: ${data?.loadState}")
        // Result pages log every load-state change into the view model; detail pages do not.
        if (!isDetail) solvingViewModel.recordLog(data.toString())

        if (data != null) {
            // 计算页面响应时间 pageReadyTime
            if (!isDetail && data.loadState == WebLoadState.SUCCESS) {
                // Only the first SUCCESS records the time and may arm the timer; a later SUCCESS
                // that carries pageReady cancels it. If the first SUCCESS already has pageReady,
                // no timer starts.
                if (pageReadyTime == 0L) {
                    pageReadyTime = System.currentTimeMillis()

                    // 超几秒不上报 pageReady=true，说明页面有问题
                    if (!data.pageReady) {
                        // After 10000 ms without being cancelled, reports a page_ready_time_out
                        // stability event with the manager's current scene.
                        pageReadyTimeoutJob = lifecycleScope.launchDelayed(delayMillis = 10000L) {
                            val scene = AnswerWebViewManager.scene
                            // is_ppl is 2 while isMultiQuestion is true and 1 otherwise, including
                            // when its value is null.
                            val isPpl = if (solvingViewModel.isMultiQuestion.value == true) 2 else 1
                            LogParams().apply {
                                put("is_ppl", isPpl)
                                put("scene", scene)
                                put("type", "page_ready_time_out")

                                DevEventReporter.report("dev_feature_stability", this)
                            }
                        }
                    }
                } else if (data.pageReady) {
                    pageReadyTimeoutJob?.cancel()
                    pageReadyTimeoutJob = null
                }
            }

            if (data.pageReady) { // 页面ReadySuccess
                Logger.d("CommonAnswerFragment", "pageReady, isDetail: $isDetail, pageType: $pageType")
                // Detail pages send the stored solution on each ready signal and never subscribe
                // to the solving streams below.
                if (isDetail) {
                    updateUIState(data.loadState)
                    solvingViewModel.sendSolutionInfo(
                        webView,
                        SolutionWithAnswer(tmpSolution, tmpAnswerId),
                        pageType
                    )
                } else {
                    // The observers bound on an earlier ready signal are removed first, so each
                    // event reaches the page once while a reloaded page still gets the latest
                    // values.
                    listOf(
                        solvingViewModel.solveStream().questionTypeData,
                        solvingViewModel.solveStream().keyPointData,
                        solvingViewModel.currentSolution,
                        solvingViewModel.solveStream().chunkListData,
                        solvingViewModel.solveStream().chunkData,
                        solvingViewModel.questionLiveData(),
                        solvingViewModel.chatUpdated
                    ).forEach { it.removeObservers(viewLifecycleOwner) }
                    // Sends the question type as notify_solving_type, with the source named by the
                    // position of questionSource in its enum: 0 is create, 1 is seo, 2 is history.
                    solvingViewModel.solveStream().questionTypeData.observe(viewLifecycleOwner) { typeData ->
                        if (typeData != null) {
                            val view = webView
                            Logger.d("QuestionViewModel", "[ISolutionJsb] call sendQuestionTypeData, typeData: $typeData")
                            val json = JSONObject()
                            json.put("type", "notify_solving_type")
                            json.put("subjectType", typeData.subjectType.value)
                            json.put("questionStyle", typeData.questionStyle.value)
                            val source = when (solvingViewModel.questionSource().ordinal) {
                                0 -> "create"
                                1 -> "seo"
                                2 -> "history"
                                else -> throw NoWhenBranchMatchedException()
                            }
                            json.put("question_from_source", source)
                            CommonJsbEvent.sendEvent(view, json)
                        }
                    }

                    // The key point is serialized with JsonUtils and parsed back into a
                    // JSONObject, so it nests as an object rather than a string next to its
                    // question id.
                    solvingViewModel.solveStream().keyPointData.observe(viewLifecycleOwner) { keyPointAndQuestionId ->
                        if (keyPointAndQuestionId != null) {
                            val view = webView
                            val keyPoint = keyPointAndQuestionId.keyPoint
                            val questionId = keyPointAndQuestionId.questionId
                            Logger.d(
                                "QuestionViewModel",
                                "[ISolutionJsb] call sendKeyPoint, keyPoint [ [wikiId: ${keyPoint.wikiID}], [keyPointId: ${keyPoint.keyPointID}], [questionId: $questionId] ]"
                            )
                            val json = JSONObject()
                            json.put("type", "notify_key_point")
                            json.put("keyPoint", JSONObject(JsonUtils.toJson(keyPoint)))
                            json.put("questionId", questionId)
                            CommonJsbEvent.sendEvent(view, json)
                        }
                    }

                    // For each non-null current solution, re-applies the load state captured when
                    // the ready signal arrived, not any later one, then sends the solution to the
                    // page and records it as shown.
                    solvingViewModel.currentSolution.observe(viewLifecycleOwner) { t ->
                        val solution = t?.solution
                        if (solution != null) {
                            val solutionId = solution.solutionID
                            Logger.d("CommonAnswerFragment", solutionId.toString())

                            // data here is the ready event that bound this observer, so a later
                            // solution change reuses that same load state.
                            updateUIState(data.loadState)

                            // In multi-question mode pageType becomes multipleQuestion before
                            // sending and stays so for later calls on this instance.
                            val isMultipleQuestionChange = solvingViewModel.isMultiQuestion.value == true
                            // result holds sendSolutionInfo's return value in the single-question
                            // case and Unit in the multi-question case; it is only written to the
                            // log.
                            val result: Any? = if (isMultipleQuestionChange) {
                                pageType = "multipleQuestion"
                                solvingViewModel.sendSolutionInfo(
                                    webView,
                                    t, pageType
                                )
                                // Updates the solution in the stream by its key and id; the last
                                // argument is true only when solutionStatus equals 10000.
                                solvingViewModel.solveStream().updateSolution(
                                    t.solutionKey(),
                                    t.solution.solutionID.toString(),
                                    solution.solutionStatus == 10000
                                )
                                EventLogger.logShow(page = activity as? IPageTrackInfo, action = "multi_picks")
                                Unit
                            } else {
                                solvingViewModel.sendSolutionInfo(
                                    webView,
                                    t, pageType
                                )
                            }
                            solvingViewModel.recordLog("change_solution, data: $result")
                            // A solution with no answer yet is reported as content shown here; one
                            // that has an answer is not reported by this observer.
                            if (!solution.hasAnswer()) {
                                solvingViewModel.reportSolvingState(contentShown = true, source = activityViewModel.enterFrom)
                            }
                            solvingViewModel.onSolutionShown(
                                solutionId, t.answerId
                            )
                        }
                    }

                    // Sends a batch of streamed chunks as one sse_chunk event whose contentArray
                    // is the list serialized to a JSON string; null values are ignored.
                    solvingViewModel.solveStream().chunkListData.observe(viewLifecycleOwner) { chunkList ->
                        if (chunkList == null) return@observe
                        val view = webView
                        val contentList = chunkList.contentList
                        val isDone = chunkList.isDone
                        val solutionId = chunkList.solutionId
                        val content = JsonUtils.toJson(contentList)
                        Logger.d(
                            "QuestionViewModel",
                            "call sendChunkList, contentArray: $content, isDone: $isDone, solutionID: $solutionId"
                        )
                        val json = JSONObject()
                        json.put("type", "sse_chunk")
                        json.put("contentArray", content)
                        json.put("isDone", isDone)
                        json.put("solutionId", solutionId)
                        CommonJsbEvent.sendEvent(view, json)
                        solvingViewModel.recordLog("sse_chunk_list, data: $json")
                        Logger.d("sse_chunk_list", "data: $json")
                    }

                    // Sends a single streamed chunk with the same sse_chunk type but a content
                    // field in place of contentArray, and reports content shown on every chunk.
                    solvingViewModel.solveStream().chunkData.observe(viewLifecycleOwner) { chunk ->
                        if (chunk == null) return@observe
                        val view = webView
                        Logger.d(
                            "QuestionViewModel",
                            "call sendChunk, content: ${chunk.content}, isDone: ${chunk.isDone}, solutionID: ${chunk.solutionID}"
                        )
                        val json = JSONObject()
                        json.put("type", "sse_chunk")
                        json.put("content", chunk.content)
                        json.put("isDone", chunk.isDone)
                        json.put("solutionId", chunk.solutionID)
                        CommonJsbEvent.sendEvent(view, json)
                        Logger.d("CommonAnswerFragment", "sse_chunk, data: $json")
                        solvingViewModel.recordLog("sse_chunk, data: $json")
                        solvingViewModel.reportSolvingState(contentShown = true, source = activityViewModel.enterFrom)
                    }

                    // Question changes go to QuestionChangeObserver, which is given this fragment.
                    solvingViewModel.questionLiveData().observe(
                        viewLifecycleOwner,
                        QuestionChangeObserver(this)
                    )

                    // Only a true chatUpdated with a known question asks the page to refresh its
                    // latest chat message; the solution id sent may be null when there is no
                    // current solution.
                    solvingViewModel.chatUpdated.observe(viewLifecycleOwner) { updated ->
                        if (!updated) return@observe
                        val question = solvingViewModel.questionLiveData().value ?: return@observe
                        JSONObject().run {
                            put("type", "updateLatestChatMsg")
                            put("questionId", question.questionId.toString())
                            put("solutionId", solvingViewModel.currentSolution.value?.solution?.solutionID?.toString())
                            put("from", "chat_ppl")
                            val view = webView
                            if (view != null) {
                                JsbridgeEventHelper.sendEvent(
                                    "app.notifyPageRefresh",
                                    this,
                                    view
                                )
                            }

                            solvingViewModel.recordLog("app.notifyPageRefresh, data: $this")
                        }
                    }

                    // Reported after all observers are bound, once for each ready signal that
                    // reaches this branch.
                    solvingViewModel.reportSolvingState(pageReady = true, source = activityViewModel.enterFrom)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Detail pages send as solvingDetail and result pages as solvingResult, until a
        // multi-question solution switches the value.
        this.pageType = if (isDetail) "solvingDetail" else "solvingResult"

        setupPage()

        // Only result pages tell the web page about a successful refund; both ids are sent as
        // strings.
        if (!isDetail) {
            solvingViewModel.refundSuccess.observe(viewLifecycleOwner) { t ->
                Logger.d(
                    "CommonAnswerFragment",
                    "sendRefundSuccess to web, solutionID: ${t.solution.solutionID}"
                )
                val webview = webView
                val json = JSONObject()
                json.put("type", "refund_success")
                json.put("solutionId", t.solution.solutionID.toString())
                json.put("answerId", t.answerId.toString())
                CommonJsbEvent.sendEvent(webview, json)
                solvingViewModel.recordLog("refund_success, data: $json")
            }
        }

        // When a float ball manager exists for this activity, its callback is pointed at this
        // fragment.
        FloatBallManager.get(activity, false)?.let {
            it.callback = FloatBallCallbackImpl(this)
        }
    }

    override fun fragmentLayoutId(): Int = R.layout.fragment_main_webview

    override fun getWebViewContainerView(): ViewGroup = rootview

    override fun obtainLoadTargetView(): View = rootview

    override fun onReload() {
        super.onReload()
        // Reloads through the shared web view manager instead of building a new view.
        AnswerWebViewManager.reload(webView)
    }

    /**
     * Removes the handler names that addWebViewAndLoad registered; six are removed together with
     * their handler objects and two by name alone.
     */
    override fun onDestroy() {
        super.onDestroy()
        WebDelegate.removeBusinessHandler("solving_done", solvingDoneHandler)
        WebDelegate.removeBusinessHandler("open_chat_ppl", openChatPplHandler)
        WebDelegate.removeBusinessHandler(
            "tutor_solution_info",
            tutorSolutionInfoHandler
        )
        WebDelegate.removeBusinessHandler("feedback_status", feedbackStatusHandler)
        WebDelegate.removeBusinessHandler("view.getSelectedText", selectedTextHandler)
        WebDelegate.removeBusinessHandler("error_refresh", errorRefreshBusinessHandler)
        WebDelegate.removeBusinessHandler("mult_question_change")
        WebDelegate.removeBusinessHandler("preload_url")

        // The key must match the one used at registration: the WebView's hashCode as a string.
        CommonJsbEvent.unregister(webView?.hashCode()?.toString(), this)
        WebviewWrapper.release(webView)
    }

    override fun showLoading() {
        // The web root is hidden while the loading container shows.
        rootview.gone()
        loading_container.visible()
    }

    override fun showContent() {
        super.showContent()
        loading_container.gone()
    }

    override fun showError(errorMsg: String) {
        super.showError(errorMsg)
        loading_container.gone()
    }

    override fun nativePageLoading(show: Boolean) {
        super.nativePageLoading(show)

        // For result pages whose current solution has solutionType 3, the parent's loading mask is
        // cleared here; resizeHeight clears it for every other type.
        if (!isDetail && solvingViewModel.currentSolution.value?.solution?.solutionType == 3) {
            (this.parentFragment as? IAnswerContainer)?.showLoadingMask(false)
        }
    }

    /**
     * Gesture-back requests from the page are ignored.
     */
    override fun disableGestureBack(disable: Boolean) {
    }

    override fun enableGestureBack() {
    }

    /**
     * No native source page is reported to the web layer.
     */
    override fun getNativeFromPage(): String? {
        return null
    }

    override fun logPageShowOrStay(eventType: String?, params: JSONObject?) = Unit

    override fun ocrTextEdited(isShow: Boolean) = Unit

    override fun onTeaLogEvent(logName: String?, logParams: JSONObject?): Boolean {
        return false
    }

    /**
     * Applies the content height reported by the page after converting it with DensityUtils.dip2Px
     * and truncating it to whole pixels.
     */
    override fun resizeHeight(height: Int) {
        Logger.d("CommonAnswerFragment", "call resizeHeight")

        if (!isDetail) solvingViewModel.recordLog("resizeHeight: ${DensityUtils.dip2Px(BaseApplication.getApp(), height).toInt()}")
        webView?.updateHeight(DensityUtils.dip2Px(BaseApplication.getApp(), height).toInt())

        // Clears the parent's loading mask on result pages unless the current solution has
        // solutionType 3, which nativePageLoading handles.
        if (!isDetail && solvingViewModel.currentSolution.value?.solution?.solutionType != 3) {
            (this.parentFragment as? IAnswerContainer)?.showLoadingMask(false)
        }
    }

    override fun sendButtonEnable(enable: Boolean) = Unit

    override fun sendJsbEvent(eventName: String, params: JSONObject?) {
    }

    override fun showShareBtn(show: Boolean) = Unit

    override fun onPopWindow(count: Int?, url: String) = Unit

    override fun showTitleBar(enable: Boolean, isHome: Boolean) = Unit

    override fun changeSpark(type: String, left: Int, total: Int, actionStatus: Int) = Unit

    override fun sendPageState(groupID: String, itemID: String, eventName: String, logType: Int) = Unit

    /**
     * Asks for confirmation before a refund. The quit button logs quit, closes and forgets the
     * dialog, sets refundLoading and sends a cancel request; the wait button only logs wait and
     * closes.
     */
    override fun refundPoints(questionId: String, solutionId: String) {
        if (!isDetail) solvingViewModel.recordLog("refundPoints, questionId: $questionId, solutionId: $solutionId")
        if (refundDialog == null) {
            val template = TemplateData(
                getStringRes(R.string.gauth_solve_popup_quitquestion_1),
                getStringRes(R.string.gauth_solve_popup_quitquestion_2),
                getStringRes(R.string.gauth_solve_popup_quitquestion_3),
                { dialog: GDialog ->
                    showQuitPopup("quit", questionId, solutionId)
                    dialog.dismiss()
                    refundDialog = null
                    val viewModel = solvingViewModel
                    // A success toast appears only when a message is returned; an error with no
                    // message falls back to a generic connection string.
                    val onSuccess = { message: String? ->
                        if (message != null) {
                            Toaster.create().showSuccess(message)
                        }
                    }
                    val onError = { message: String? ->
                        Toaster.create().showError(
                            message ?: getStringRes(R.string.gauth_tutor_connection_unstable)
                        )
                    }
                    // Set before the request is sent and not cleared in this file; the view model
                    // is handed to RefundCallback with the solution id.
                    viewModel.refundLoading.value = true
                    val req = PB_QUESTION.CancelCrowdSolvingReq()
                    // Ids that do not parse as Long are sent as 0.
                    req.questionID = questionId.toLongOrNull() ?: 0L
                    req.solutionID = solutionId.toLongOrNull() ?: 0L
                    QuestionService.get().cancelCrowdSolving(
                        req,
                        RefundCallback(viewModel, solutionId, onSuccess, onError)
                    )
                },
                getStringRes(R.string.gauth_solve_popup_quitquestion_4),
                { dialog: GDialog ->
                    showQuitPopup("wait", questionId, solutionId)
                    dialog.dismiss()
                    refundDialog = null
                }
            )
            refundDialog = TemplateGDialog(template, true, true)
        }
        // Shown on every call, so while a dialog is cached its buttons still use the question and
        // solution ids from the call that built it.
        refundDialog?.show(childFragmentManager, "")
    }

    /**
     * Builds a WebView only when forced or when none exists; otherwise the current one is kept. In
     * both cases it re-tracks the view and re-observes its load state for the current view
     * lifecycle.
     */
    override fun addWebViewAndLoad(forceRecreateWebview: Boolean) {
        if (forceRecreateWebview || webView == null) {
            // The old view's bridge registration and wrapper state are released before it is
            // replaced, so later events are not sent to it.
            webView?.let { old ->
                CommonJsbEvent.unregister(old.hashCode().toString(), this)
                WebviewWrapper.release(old)
            }
            webView = AnswerWebViewManager.createWebView(this)?.apply {
                // Registered under the view's hashCode string; onDestroy and the replacement
                // branch above unregister with the same key.
                CommonJsbEvent.register(hashCode().toString(), this@CommonAnswerFragment)
                // The interceptor and listener maps are keyed by this WebView instance.
                WebviewWrapper.interceptors[this] = webviewInterceptor

                // Handlers are added again each time a view is created; onDestroy removes them by
                // the same names.
                WebDelegate.addBusinessHandler("solving_done", solvingDoneHandler)
                WebDelegate.addBusinessHandler("open_chat_ppl", openChatPplHandler)
                WebDelegate.addBusinessHandler(
                    "tutor_solution_info", tutorSolutionInfoHandler
                )
                WebDelegate.addBusinessHandler("feedback_status", feedbackStatusHandler)
                WebDelegate.addBusinessHandler(
                    "view.getSelectedText", selectedTextHandler
                )
                WebDelegate.addBusinessHandler("error_refresh", errorRefreshBusinessHandler)
                WebDelegate.addBusinessHandler("mult_question_change", multQuestionChangeHandler)
                WebDelegate.addBusinessHandler("preload_url", preloadUrlHandler)

                WebviewWrapper.listeners[this] = AnswerWebViewListener(this@CommonAnswerFragment)
            }

            Logger.i("CommonAnswerFragment", "initWebview: ${webView?.hashCode()}")

            // The view is made non-focusable and becomes the only child of rootview.
            webView?.let { view ->
                view.isFocusable = false
                rootview.apply {
                    removeAllViews()
                    addView(view)
                }
            }
        }

        webDevTracker?.track(
            webView,
            viewLifecycleOwner,
            AnswerWebViewManager,
            solvingViewModel.webTrackInfo
        )

        // Observes the load-state LiveData the manager keeps for this view; with no map entry
        // nothing is observed, and adding the same observer again with the same owner is ignored
        // by LiveData.
        webView?.let { AnswerWebViewManager.loadStateMap[it] }?.observe(
            viewLifecycleOwner,
            webviewLoadObserver
        )
    }

    override fun getWebview(): WebView? = webView

    /**
     * Called with the load state captured when the ready signal arrived, from detail pages and
     * from the current-solution observer.
     */
    private fun updateUIState(dataStatus: WebLoadState) {
        Logger.d("CommonAnswerFragment", "call updateUIState, loadState: ${dataStatus.name}")
        // 按 ordinal 切换：0 显示加载中，1 显示错误，2 显示内容
        when (dataStatus.ordinal) {
            0 -> {
                rootview.gone()
                loading_container.visible()

                // Result pages also cover the parent with its loading mask while loading.
                if (!isDetail) {
                    (parentFragment as? IAnswerContainer)?.showLoadingMask(true)
                }
            }
            1 -> {
                showError()
                // A failure also marks the view model as load-failed and clears the parent's mask
                // on result pages.
                solvingViewModel.setLoadFailed(true)

                if (!isDetail) {
                    (parentFragment as? IAnswerContainer)?.showLoadingMask(false)
                }
            }
            2 -> {
                showContent()
            }
        }
    }

    /**
     * Passes the answer type and the default rating as arguments, attaches the helper, and shows
     * the dialog with the activity's fragment manager under the tag rate.
     */
    private fun RateDialog.showRateDialog(
        helper: FeedbackHelper,
        feedbackAnswerType: Int,
        isPositiveByDefault: Boolean,
        activity: BaseActivity
    ) {
        this.arguments = Bundle().apply {
            putInt("answer_type", feedbackAnswerType)
            putBoolean("positive", isPositiveByDefault)
        }
        this.feedbackHelper = helper
        this.show(activity.supportFragmentManager, "rate")
    }

    override fun openFeedback(
        questionId: String, solutionId: String, answerId: String, type: Int
    ) {
        // Looks up the solution by comparing its id as a string; with no match solution stays
        // null, so no dialog opens, but the helper is still built and its status observed.
        if (!isDetail) solvingViewModel.recordLog("openFeedback, questionId: $questionId, solutionId: $solutionId, answerId: $answerId, type: $type")
        // Returns early unless the host activity is a BaseActivity.
        val activity = activity as? BaseActivity ?: return
        val solution = solvingViewModel.questionLiveData().value
            ?.solutions
            ?.find { it.solutionID.toString() == solutionId }
        FeedbackHelper(
            questionId.toLongOrNull() ?: 0L,
            solutionId.toLongOrNull() ?: 0L,
            answerId.toLongOrNull() ?: 0L,
            activity,
            solution.feedbackSource(),
            AnswerFeedbackCallback(
                solvingViewModel, activity, questionId, solutionId, solution
            )
        ).apply {
            // An empty answerId rates the last answer ext; otherwise the ext with that id is used.
            // A type of 1 makes the dialog start positive.
            if (answerId.isEmpty()) {
                solution?.answerExts?.lastOrNull()?.answerType?.let { answerType ->
                    RateDialog().showRateDialog(
                        this, answerType, type == 1, activity
                    )
                }
            } else {
                solution?.findAnswerExt(answerId.toLongOrNull() ?: 0L)?.answerType?.let { answerType ->
                    RateDialog().showRateDialog(
                        this, answerType, type == 1, activity
                    )
                }
            }

            // Positive sends 1 and Negative sends 2 to the page and logs the event; any other
            // state is ignored.
            feedbackStatus.observe(viewLifecycleOwner) { state ->
                val eventJson = if (state == FeedbackStatus.Positive) {
                    solvingViewModel.sendFeedbackStatus(webView, solutionId, 1)
                } else if (state == FeedbackStatus.Negative) {
                    solvingViewModel.sendFeedbackStatus(webView, solutionId, 2)
                } else return@observe

                solvingViewModel.recordLog("feedback_submit, data: $eventJson")
            }
        }
    }

    override fun openNewPage(url: String) {}

    override fun onClick(id: String, context: IBridgeContext?) {}

    override fun notifyPageReady(bridgeContext: IBridgeContext) {}

    /**
     * Logs which quit-popup button was pressed, together with both ids.
     */
    private fun showQuitPopup(action: String, questionId: String, solutionId: String) {
        EventLogger.logClick(
            page = requireActivity() as? BaseActivity,
            action = action,
            eventName = "question_quit_popup",
            params = mapOf(
                "question_id" to questionId,
                "solution_id" to solutionId
            )
        )
    }

    /**
     * Tells the page the result of a model switch as a change_model event, with status and error
     * code passed through as they are.
     */
    fun notifyChangeModel(modelType: String, status: Int, errorCode: Int) {
        val view = webView
        Logger.d("QuestionViewModel", "call notifyChangeModel, modelType: $modelType, status: $status")
        val json = JSONObject()
        json.put("type", "change_model")
        json.put("modelType", modelType)
        json.put("status", status)
        json.put("errorCode", errorCode)
        CommonJsbEvent.sendEvent(view, json)
        solvingViewModel.recordLog("notifyChangeModel: $json")
    }

    /**
     * Arguments read lazily above; the defaults give an empty solution, answer id 0 and result
     * mode.
     */
    @Parcelize
    class Param(
        val solution: PB_QUESTION.Solution = PB_QUESTION.Solution(),
        val answerId: Long = 0,
        val isDetail: Boolean = false,
    ) : Parcelable, FragmentParam<CommonAnswerFragment>

}
