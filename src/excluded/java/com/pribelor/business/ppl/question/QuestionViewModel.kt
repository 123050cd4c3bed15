/*
 * Holds the state of one question's solving page and connects it to the embedded web view, the
 * solution requester and the paid-model flows. Answers, the selected answer and the page flags are
 * kept in LiveData pairs. The mutable half is written here and the read-only half is observed by
 * the page. The lazily chosen questionRequester loads and streams solutions and exposes the
 * question and the request state. changeAnswer records the selection, and the JSON builders read
 * it together with copilotStateData to tell the web side what to show. pageData should be set
 * before the first read of either lazy member, because each fixes its value on that first access.
 */
package com.pribelor.business.ppl.question

import android.webkit.WebView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.api.question.QuestionApi
import app.base.ext.launchAskTutor
import app.base.infra.HashHelper
import app.base.infra.JsonHelper
import app.base.infra.platform.ChannelProperties
import app.base.infra.platform.MainHandler
import logging.AppLog
import app.base.plus.trial.PlusTrialPrefs
import app.base.service.plus.BuyPlusLauncher
import app.base.service.plus.BuyPlusParams
import app.base.service.tutor.TutorService
import app.common.solve.kit.currentActivity
import app.common.solve.kit.solutionScene
import app.kit.util.safeRun
import app.kit.util.setValueSafely
import app.kit.util.unlockStatus
import app.net.sse.SseClient
import app.net.sse.SseRequestState
import app.ppl.solve.SolvePrefs
import app.ppl.solve.answer.AnswerItem
import app.ppl.solve.answer.QuestionObserver
import app.ppl.solve.copilot.CopilotAnswerHost
import app.ppl.solve.host.QuestionPageHost
import app.ppl.solve.page.ObleLiaData
import app.ppl.solve.page.QuestionPageData
import app.ppl.solve.requester.DefaultQuestionRequester
import app.ppl.solve.requester.cache.RequesterCache
import app.ppl.solve.support.AnswerSortHelper
import app.ppl.solve.support.ReportCallback
import app.track.event.EventTracker
import com.bytedance.common.utility.NetworkUtils
import com.pribelor.business.ppl.CopilotStateManager
import com.pribelor.business.ppl.MultiQuestionActivity
import com.pribelor.business.ppl.data.QuestionFromSource
import com.pribelor.business.ppl.question.model.SuperModelFreeTrailDialog
import com.pribelor.business.ppl.question.model.SuperModelFreeTrailGotDialog
import com.pribelor.business.ppl.requester.QuestionSSERequester
import com.pribelor.business.ppl.requester.`QuestionSSERequester$modelSolveRequest$1`
import com.pribelor.business.ppl.requester.`QuestionSSERequester$modelSolveRequest$2`
import com.pribelor.common.business.solve.`PPLDevFeatureLogger$logFirstSolutionVisible$1`
import com.welsato.common.track.LogParams
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.ClientMetrics
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.ReportQuestionEventReq
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.welsato.h.solve_event.proto.SOLVE_EVENT.CustomSolveReq
import com.welsato.h.solve_event.proto.SOLVE_EVENT.SolveEvent
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.commonbusiness.context.BaseActivity
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class QuestionViewModel : ViewModel(), QuestionPageHost, CopilotAnswerHost {
    /**
     * Used for the copilot answer list and for hasOtherAnswers, while answerList backs the answer
     * count and the event-history check.
     */
    var answersData = MutableLiveData<List<AnswerItem>>(emptyList())

    val answers: LiveData<List<AnswerItem>> = answersData

    var answerListData = MutableLiveData<List<AnswerItem>>(emptyList())

    val answerList: LiveData<List<AnswerItem>> = answerListData

    var obleLiaEnabledData = MutableLiveData(false)

    val obleLiaEnabled: LiveData<Boolean> = obleLiaEnabledData

    /**
     * Starts at -1, meaning no index has been chosen yet.
     */
    var currentIndexData = MutableLiveData<Int>(-1)

    val currentIndex: LiveData<Int> = currentIndexData

    /**
     * Starts as null rather than false, so observers can tell "never set" apart from "not
     * loading".
     */
    var loadingData = MutableLiveData<Boolean>(null)

    val loading: LiveData<Boolean> = loadingData

    var pendingData = MutableLiveData<Boolean>(null)

    val pending: LiveData<Boolean> = pendingData

    var selectedAnswerData = MutableLiveData<AnswerItem>()

    val selectedAnswer: LiveData<AnswerItem> = selectedAnswerData

    val answerChanges = MutableLiveData<AnswerItem>()

    /**
     * Observers are only notified when the posted answer differs from the previous one by
     * equality, so re-posting the same item is ignored.
     */
    val answerChangeSource: LiveData<AnswerItem> = Transformations.distinctUntilChanged(answerChanges)

    val obleLiaSignal = MutableLiveData<ObleLiaData>()

    val stateFlagData = MutableLiveData<Boolean>()

    val stateFlag: LiveData<Boolean> = stateFlagData

    val dismissFlagData = MutableLiveData<Boolean>(false)

    /**
     * Starts as UNKNOWN; setCurrentAnswerDone moves it to COMMON.
     */
    val copilotStateData2 = MutableLiveData<CopilotStateManager.CopilotState>(CopilotStateManager.CopilotState.UNKNOWN)

    val currentAnswerDoneData = MutableLiveData<Boolean>(false)

    var pageState: QuestionFragment.PageState = QuestionFragment.PageState.SHOW_NOTHING

    val pageReady = MutableLiveData<Boolean>(false)

    /**
     * Sent with every web event, tracking map and upgrade or tutor launch; it stays empty until
     * the page sets it.
     */
    var ocrSubject: String = ""

    val otherAnswersSortHelper by lazy { AnswerSortHelper() }

    /**
     * Bound to this view model, so it can act on the page state when a question is delivered.
     */
    val preferredSolution: Observer<Question> = QuestionObserver(this)

    // SEO content wins over a history question id; otherwise the page was opened from a crop.
    val pageFromSource: QuestionFromSource by lazy {
        // Evaluated once on first access, so a later change to pageData does not change the
        // source. For example, a page with both seoContent and a questionId counts as SEO.
        if (!pageData().seoContent.isNullOrEmpty()) {
            QuestionFromSource.SEO
        } else if (!pageData().questionId.isNullOrBlank()) {
            QuestionFromSource.HISTORY
        } else {
            QuestionFromSource.CROP
        }
    }

    // Reuses a requester cached by the opening page when no question id is given.
    val questionRequester: QuestionSSERequester by lazy {
        // With a question id, a fresh requester is built and bound to that id, and any cached one
        // is not consulted.
        if (!pageData().questionId.isNullOrBlank()) {
            createDefaultRequester().also { it.bindQuestion(pageData().questionId) }
        } else {
            val requesterKey = pageData().requesterKey
            val cached = if (!requesterKey.isNullOrBlank()) {
                // The safe cast turns a cached entry of another type into null, which then falls
                // back to a new default requester.
                RequesterCache.requesters[requesterKey] as? QuestionSSERequester
            } else {
                null
            }
            cached ?: createDefaultRequester()
        }
    }

    /**
     * Filled only on the local_test channel; see addDebugInfo.
     */
    val debugInfoList: MutableList<Pair<Long, String>> = ArrayList()

    /**
     * Holds (solutionID, answerId) of the last selected answer whose solutionType is 6, 2 or 1;
     * other types leave it unchanged.
     */
    var preferredSolutionPair: Pair<Long, Long>? = null

    var previousAnswerPair: Pair<Long, Long>? = null

    /**
     * The answer that isRecommendedAnswer compares against; while it is null, no answer counts as
     * recommended.
     */
    var copilotStateData: AnswerItem? = null

    var pageData: QuestionPageData? = null

    var selectedModelKey: String = ""

    /**
     * This flag and the next five are the running state of tryLogFirstSolutionVisible.
     */
    var hasPageReady = false

    var hasFirstSolutionData = false

    var hasDismissLoadStep = false

    var logAttempted = false

    var firstSolutionLogged = false

    var userOperated = false

    /**
     * Orders answers newest first by swapping the arguments. For example, createTime 200 sorts
     * before createTime 100.
     */
    class CreateTimeComparator : Comparator<AnswerItem> {
        override fun compare(o1: AnswerItem, o2: AnswerItem): Int {
            return compareValues(o2.solution.createTime, o1.solution.createTime)
        }
    }

    public fun createDefaultRequester(): QuestionSSERequester {
        // Each call builds a new requester; questionRequester invokes it at most once through its
        // lazy initializer.
        return DefaultQuestionRequester("", false, null)
    }

    public override fun getQuestionId(): Long {
        // Returns 0 until the requester has delivered a question.
        return questionRequester.questionLiveData.value?.questionId ?: 0L
    }

    public override fun getAnswerCount(): Int {
        return answerList.value?.size ?: 0
    }

    public override fun onUserOperated() {
        userOperated = true
    }

    public override fun isObleLiaEnabled(): Boolean {
        return obleLiaEnabled.value == false
    }

    public override fun showUpgradePrompt() {
        dismissFlagData.value = true
    }

    public override fun updateSolution(solutionID: String, solution: Solution?, changeChallenge: Boolean) {
        questionRequester.updateSolution(solutionID, solution, changeChallenge)
    }

    public override fun postObleLiaData(obleLiaData: ObleLiaData) {
        obleLiaSignal.value = obleLiaData
    }

    public override fun loadSolutions(questionID: String?, showResult: Boolean, startStream: Boolean, retry: Boolean) {
        questionRequester.loadQuestion(questionID, showResult, startStream, retry)
    }

    /**
     * The previous selection is captured before the new value is set, so previousAnswerPair names
     * the answer being replaced. On the first selection it stays null.
     */
    public override fun changeAnswer(answer: AnswerItem) {
        AppLog.d("QuestionViewModel", "call changeAnswer, solutionId: " + answer.solution.solutionID + ", answerId: " + answer.answerId)
        val solution = answer.solution
        val solutionType = solution.solutionType
        if (solutionType == 6 || solutionType == 2 || solutionType == 1) {
            preferredSolutionPair = Pair(solution.solutionID, answer.answerId)
        }
        selectedAnswerData.value?.let { oldAnswer ->
            previousAnswerPair = Pair(oldAnswer.solution.solutionID, oldAnswer.answerId)
        }
        setValueSafely(selectedAnswerData, answer)
    }

    /**
     * Answers with a non-zero answerId are matched by answer id, and answers with id 0 are matched
     * by solutionID. For example, an answer with id 0 and solutionID 42 is recommended when
     * copilotStateData's solution also has solutionID 42.
     */
    public fun isRecommendedAnswer(answer: AnswerItem?): Boolean {
        if (answer == null) return false
        if (answer.answerId != 0L) {
            val currentState = copilotStateData ?: return false
            if (answer.answerId != currentState.answerId) return false
        } else {
            val currentState = copilotStateData ?: return false
            val statusSolution = currentState.solution ?: return false
            if (answer.solution.solutionID != statusSolution.solutionID) return false
        }
        return true
    }

    public fun sendCopilotAnswerList(view: WebView?): JSONObject? {
        AppLog.d("QuestionViewModel", "call sendCopilotAnswerList")
        // Returns null and sends nothing when answers has no value yet.
        val currentAnswers = answers.value ?: return null
        val answerArray = JSONArray()
        val selected = selectedAnswer.value
        // Drops every answer whose answerId equals the selected one. If the selected answerId is
        // 0, all answers with id 0 are left out.
        val filteredAnswers = currentAnswers.filter { answer ->
            !(selected != null && answer.answerId == selected.answerId)
        }
        filteredAnswers.map { answer ->
            answerArray.put(JsonHelper.toJson(mapOf("solution" to answer.solution, "answerId" to answer.answerId.toString())))
        }
        return JSONObject().apply {
            put("type", "copilot_answer_list")
            put("answerList", answerArray)
        }.also { json ->
            CommonJsbEvent.sendEvent(view, json)
        }
    }

    /**
     * Builds the feedback event, sends it to the web view and returns the same JSON.
     */
    public fun sendFeedbackSubmit(view: WebView?, solutionId: String, feedbackType: Int): JSONObject {
        return JSONObject().apply {
            put("type", "feedback_submit")
            put("solutionId", solutionId)
            put("feedbackType", feedbackType)
        }.also { json ->
            CommonJsbEvent.sendEvent(view, json)
        }
    }

    public fun notifyChangeSolution(view: WebView?, solution: AnswerItem, pageType: String): JSONObject {
        AppLog.d(
            "QuestionViewModel",
            "call notifyChangeSolution, solution: " + JsonHelper.toJson(solution.solution) + ", answerId: " + solution.answerId + ' '
        )
        return JSONObject().apply {
            put("type", "change_solution")
            put("solution", JsonHelper.toJson(solution.solution))
            // An answerId of 0 is sent as an empty string, not "0".
            put("answerId", if (solution.answerId == 0L) "" else solution.answerId.toString())
            put("hasMask", false)
            put("pageType", pageType)
            put("isRecommend", isRecommendedAnswer(solution))
            put("ocrSubject", ocrSubject)
            // org.json removes a key put with a null value, so modelType is absent when the
            // solution has no model setting.
            put("modelType", solution.solution.userSolutionSetting?.solveModelKey)
        }.also { json ->
            CommonJsbEvent.sendEvent(view, json)
        }
    }

    /**
     * Besides marking the answer done, this always resets the copilot state to COMMON.
     */
    public fun setCurrentAnswerDone(isDone: Boolean) {
        AppLog.d("QuestionViewModel", "call setCurrentAnswerIsDone: $isDone")
        currentAnswerDoneData.value = isDone
        copilotStateData2.value = CopilotStateManager.CopilotState.COMMON
    }

    // Non-plus users without trials left get the free trial dialog, the upgrade popup once, then the purchase page.
    public fun changeModelPreCheck(modelRequest: () -> Unit, activity: BaseActivity, fragmentManager: FragmentManager) {
        val isPlus = EquityProvider.isPlus
        addDebugInfo("call changeModelPreCheck, isPlus: $isPlus, remainAdvanceModelTrial: ${EquityProvider.equitySummary.value?.remainAdvanceModelTrial}, premiumModelFreeTrialClaimed: ${PlusTrialPrefs.premiumModelFreeTrialClaimed}")
        // Plus users, and non-plus users with trials left, fall through directly to modelRequest.
        if (!isPlus) {
            // A missing equity summary counts as zero trials.
            val remainTrial = EquityProvider.equitySummary.value?.remainAdvanceModelTrial ?: 0L
            if (remainTrial <= 0L) {
                if (!PlusTrialPrefs.premiumModelFreeTrialClaimed) {
                    SuperModelFreeTrailDialog().apply {
                        // The model request runs only after a successful claim. If the
                        // confirmation dialog cannot be shown, the request is run right away
                        // instead.
                        onClaimSuccess = {
                            try {
                                SuperModelFreeTrailGotDialog().apply {
                                    onConfirm = {
                                        dismiss()
                                        modelRequest()
                                    }
                                }.show(fragmentManager, "premium_model_free_get")
                            } catch (e: Exception) {
                                AppLog.d("QuestionViewModel", "show SuperModelFreeTrailGotDialog, e: $e")
                                modelRequest()
                            }
                        }
                    }.show(fragmentManager, "premium_model_free")
                    // Without a successful claim, modelRequest is never run on this path.
                    return
                }

                if (!SolvePrefs.upgradePopupShown) {
                    // The flag is stored before launching, so the popup is offered at most once
                    // even if the launch fails.
                    SolvePrefs.upgradePopupShown = true
                    val upgradeUrl = EquityProvider.upgradePopupUrl.value
                    LynxWidgetDelegate.launchUpgradePopupPage(activity, upgradeUrl ?: "", getQuestionId().toString(), ocrSubject)
                    return
                }

                // Once the trial and the popup are used up, every later attempt opens the purchase
                // page and skips the request.
                BuyPlusLauncher.launchBuyPlusPage(
                    activity,
                    BuyPlusParams("", "change_model"),
                    activity.currentPageInfo?.pageName,
                    mapOf("from_scene" to "ppl", "ocr_subject" to ocrSubject),
                    false,
                    getQuestionId().toString()
                )
                return
            }
        }
        modelRequest()
    }

    public override fun askTutor(activity: BaseActivity, hideConsumePopup: Boolean, fromSource: String) {
        // Does nothing when no question has been loaded yet. A missing stem description sends
        // sub-subject 0.
        safeRun {
            val question = getQuestionLiveData().value
            if (question != null) {
                TutorService.launchAskTutor(
                    activity,
                    question.questionId.toString(),
                    question.defaultMainSubject,
                    question.stemDesc?.subSubject ?: 0,
                    null,
                    "machine_solving_page",
                    hideConsumePopup,
                    fromSource,
                    "thread_solving_page",
                    "ppl",
                    ocrSubject
                )
            }
        }
    }

    public override fun hasEventHistory(): Boolean {
        val answerList = answerList.value ?: return false
        // True when at least one answer carries a non-empty event history.
        return answerList.isNotEmpty() && answerList.any { !it.solution.eventHistoryList.isNullOrEmpty() }
    }

    public override fun hasOtherAnswers(): Boolean {
        val selected = selectedAnswer.value
        // Returns true when answers has no value yet, or when at least one answer has an answerId
        // different from the selected one.
        return answers.value?.filter { !(selected != null && it.answerId == selected.answerId) }?.isEmpty() != true
    }

    public fun isNotFromHistory(): Boolean {
        return pageFromSource != QuestionFromSource.HISTORY
    }

    public fun isFromSeo(): Boolean {
        return pageFromSource == QuestionFromSource.SEO
    }

    // Streams a solution from the chosen model; a retry keeps the request id and counts up the retries.
    public fun requestModelSolve(modelKey: String, solutionID: String?, changeChallenge: Boolean) {
        selectedModelKey = modelKey
        val requester = questionRequester
        val questionID = pageData().questionId ?: ""
        // The new answer's id comes from the first answer extension, or 0 when there is none.
        val onSolution: (Solution?) -> Unit = { solution ->
            if (solution != null) {
                changeAnswer(AnswerItem(solution, solution.answerExts?.getOrNull(0)?.answerID ?: 0L))
            }
        }
        // When offline, a task is posted to the main thread and the method returns before touching
        // the retry counters or the request id.
        if (!NetworkUtils.h(BaseApplication.getApplication())) {
            MainHandler.post(`QuestionSSERequester$modelSolveRequest$1`(requester))
            return
        }
        // A new request resets the first-request time and the retry count and draws a fresh
        // request id from the time and a random UUID. A null hash gives an empty id.
        if (!changeChallenge) {
            requester.firstRequestTime = -1L
            requester.retryTimes = 0L
            requester.requestId = HashHelper.md5("" + System.currentTimeMillis() + UUID.randomUUID()) ?: ""
        } else {
            requester.retryTimes += 1L
        }

        // These holders are shared with the stream callback, which updates them as events arrive.
        val finished = Ref.BooleanRef()
        val startTime = Ref.LongRef()
        val content = Ref.ObjectRef<String>()
        content.element = ""

        val body = CustomSolveReq().apply {
            this.questionID = questionID
            this.solutionID = solutionID
            this.modelKey = modelKey
            this.requestID = requester.requestId
            this.metrics = ClientMetrics().apply {
                reqTimestampMs = System.currentTimeMillis()
                retryTimes = requester.retryTimes
                // The first timestamp is only written while negative, so retries keep it. For
                // example, a first call at 1000 ms and a retry at 5000 ms report reqTimestampMs
                // 5000, firstReqTimestampMs 1000 and retryTimes 1.
                if (requester.firstRequestTime < 0L) requester.firstRequestTime = System.currentTimeMillis()
                firstReqTimestampMs = requester.firstRequestTime
            }
        }

        // The streamed events are decoded as SolveEvent and handed to the callback, which calls
        // onSolution.
        SseClient.request(
            "/ehi/question/streaming/custom_solve",
            body,
            false,
            SolveEvent::class.java,
            `QuestionSSERequester$modelSolveRequest$2`(startTime, requester, content, questionID, modelKey, finished, onSolution)
        )
    }

    public fun reportQuestionEvent(solutionID: Long, answerID: Long) {
        QuestionApi.get().reportQuestionEvent(
            ReportQuestionEventReq().apply {
                // Sends 0 as the question id if no question has been loaded.
                questionID = getQuestionId()
                this.solutionID = solutionID
                this.answerID = answerID
                eventType = 1
            },
            ReportCallback(null)
        )
    }

    public fun getQuestionLiveData(): LiveData<Question> {
        return questionRequester.questionLiveData
    }

    public fun getRequesterState(): LiveData<SseRequestState> {
        return questionRequester.requestState
    }

    // Missing page data is reported and the page is closed; a blank placeholder is returned meanwhile.
    public fun pageData(): QuestionPageData {
        pageData?.let { return it }
        val params = LogParams().apply {
            put("scene", "question_page_data_null")
            put("from_source", "get")
        }
        // The stack trace of this call is attached so the report shows which caller found pageData
        // missing.
        params.put("extra", Exception().stackTrace.toList().toString())
        EventTracker.onEvent("dev_feature_stability", params)
        (currentActivity() as? MultiQuestionActivity)?.finish()
        // The placeholder is not stored, so every call made while pageData is null reports again.
        return QuestionPageData(null, null, null, emptyList(), "", null, 0L)
    }

    public override fun hasUserOperated(): Boolean {
        return userOperated
    }

    // Debug info is kept in memory on the local test channel and reported as an event elsewhere.
    public override fun addDebugInfo(debugInfo: String) {
        safeRun {
            AppLog.d("QuestionViewModel-debugInfo", debugInfo)
            // The channel is read on every call, not cached.
            val channel = ChannelProperties.inst(BaseApplication.getApplication()).getString("meta_channel", "")
            if (channel == "local_test") {
                debugInfoList.add(Pair(System.currentTimeMillis(), debugInfo))
            } else {
                EventTracker.onEvent("dev_ppl_solving_log", LogParams().apply { put("type", debugInfo) })
            }
        }
    }

    public fun buildAnswerTrackParams(answer: AnswerItem? = null): Map<String, Any?> {
        // Falls back to the selected answer when none is passed; with neither, the answer fields
        // are null.
        val track = answer ?: selectedAnswer.value
        return mapOf(
            "question_id" to getQuestionId(),
            "solution_id" to track?.solution?.solutionID,
            "answer_id" to track?.answerId,
            "solution_type" to track?.solution?.let { solutionScene(it, true) },
            "solving_method" to track?.solution?.let { solutionScene(it, true) },
            "is_recommend" to isRecommendedAnswer(track),
            "ocr_subject" to ocrSubject,
            "is_unlock" to unlockStatus(true),
            "model_type" to track?.solution?.userSolutionSetting?.solveModelKey
        )
    }

    // Logs the first visible solution once the page is ready and data has arrived; final once the load step is dismissed.
    public fun tryLogFirstSolutionVisible(
        dismissLoadStep: Boolean? = null,
        pageReady: Boolean? = null,
        firstSolutionData: Boolean? = null,
        isUpdateSolution: Boolean
    ) {
        // Null arguments keep the flag recorded earlier, so callers pass only the condition that
        // just changed.
        if (firstSolutionLogged) return
        hasDismissLoadStep = dismissLoadStep ?: hasDismissLoadStep
        hasPageReady = pageReady ?: hasPageReady
        hasFirstSolutionData = firstSolutionData ?: hasFirstSolutionData
        val logMsg = "tryLogFirstSolutionVisible: hasDismissLoadStep=$hasDismissLoadStep,hasPageReady=$hasPageReady,hasFirstSolutionData=$hasFirstSolutionData"
        // This diagnostic event is sent on every call, even when nothing is logged afterwards.
        EventTracker.onEvent("dev_ppl_solving_log", LogParams().apply { put("type", logMsg) })
        // Before the load step is dismissed, at most one log is made because of logAttempted. A
        // later call with the step dismissed logs once more and then stops all logging. For
        // example, ready plus data gives one non-final log, and dismissal later gives the final
        // one.
        if (hasPageReady && hasFirstSolutionData && (hasDismissLoadStep || !logAttempted)) {
            logAttempted = true
            if (hasDismissLoadStep) firstSolutionLogged = true
            val solution = selectedAnswerData.value?.solution
            // 2 marks a visible solution that came from an update, and 1 marks the initial one.
            val finalStatus = if (isUpdateSolution) 2 else 1
            val scene = solutionScene(solution, true)
            safeRun(
                block = `PPLDevFeatureLogger$logFirstSolutionVisible$1`(
                    scene,
                    pageData().enterTime,
                    solution?.questionID?.toString(),
                    solution?.solutionID?.toString(),
                    finalStatus,
                    hasDismissLoadStep,
                    isFromSeo()
                )
            )
        }
    }

    public override fun onCleared() {
        // Removes this page's entry from the shared requester cache so a later page with the same
        // key does not reuse it.
        pageData?.requesterKey?.let { RequesterCache.requesters.remove(it) }
        debugInfoList.clear()
    }
}
