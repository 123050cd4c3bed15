/*
 * Handles the tutor-related view actions of the query result page: opening the ask-tutor dialog,
 * applying submitted or synced tutor solutions, refunding points, and inserting placeholder
 * solutions of type 3. onResult routes each UIAction to calls on repo and to atomic updates of the
 * shared uiState flow, and sends one-off UiEvents through emit. Placeholder solutions built here
 * carry negative IDs, and updatePointsToWeb swaps a locked placeholder for an unlocked one.
 * onRequesterReady starts a collector that keeps the last two distinct selections in
 * solutionHistory, and the companion maps a question's type-3 solution status codes to a
 * TutorAnswerStatus.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler

import android.Manifest
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.fullpage.query.uilayer.contract.CreateScene
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.pribelor.business.fullpage.query.uilayer.contract.TutorAnswerStatus
import com.pribelor.business.fullpage.query.uilayer.contract.UIAction
import com.pribelor.business.fullpage.query.viewmodel.QueryResultViewModel
import com.pribelor.business.fullpage.requester.QuestionSSERequester
import com.pribelor.business.fullpage.uitls.QuestionEventReporter
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.safeInvoke
import com.ss.android.common.utility.extension.toBitString
import com.ss.android.common.utility.utils.PermissionUtils
import com.ss.android.infrastructure.storage.ZenraVioPreferences
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.service.lynx.bean.LynxData
import com.ss.android.service.ppl.PPLABConfig
import com.ss.common.ehiaccount.provider.EquityProvider
import jsonutil.toJsonSafe
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.LoadingUiEvent
import logging.Logger
import app.membership.MembershipServiceProxy
import oblelia.PPLServiceProxy
import app.event3.AnswerBundle
import app.event3.EmptyEvent
import app.event3.QueryResultState
import app.event3.ShowRefundPointsDialogUIEvent
import app.event3.SolutionSelection
import app.dispatch.UiEvent
import app.dispatch.ViewAction

/**
 * 招手动答案处理器
 *
 */
class TutorAnswerHandler(
    uiState: MutableStateFlow<QueryResultState>,
    viewModelScope: CoroutineScope,
    repo: QueryResultViewModel,
    emit: (UiEvent) -> Unit,
) : BaseQueryHandler(uiState, viewModelScope, repo, emit) {

    /**
     * Dispatches on the action type; actions not matched by any branch pass through the when with
     * no effect.
     */
    override fun onResult(event: ViewAction) {
        when (event) {
            is UIAction.AskTutorAction -> {
                val context = event.context
                safeInvoke({
                    // Nothing is launched when no question is loaded yet.
                    repo.questionHolder().value?.let { question ->
                        val questionId = question.questionId.toString()
                        val mainSubject = question.defaultMainSubject
                        // Falls back to 0 when either the stem description or its subSubject is
                        // null.
                        val subSubject = question.stemDesc?.subSubject ?: 0
                        val ocrSubject = uiState.value.answerData.ocrSubject
                        val zenraVio = ZenraVioPreferences
                        // A non-empty V133 collection selects that collection as
                        // askTutorInformationCollection below and sets isSubjectList; otherwise
                        // the older collection is sent.
                        val isSubjectList = zenraVio.tutorV133Collection2.isNotEmpty()
                        Logger.d(
                            "FullPageAskTutorLauncher",
                            "call askTutor, isSubjectList: $isSubjectList, mainSubject: $mainSubject, subSubject: $subSubject"
                        )
                        // The same two equity values are sent twice in the config, under the point
                        // keys and the coin keys.
                        val balancePoint = EquityProvider.remainPoints
                        val costPoint = EquityProvider.pointsTotal
                        // This single zero feeds desired_ticket, askType and balanceTicket.
                        val desiredTicket = 0
                        val hitFree = 0
                        val getPermission = PermissionUtils.checkPermission(Manifest.permission.RECORD_AUDIO).toBitString()
                        // The input and config maps are wrapped in LynxData and serialized with
                        // toJsonSafe before the dialog is opened; balanceTimes falls back to 0L
                        // and priorityPlusInfo to null when no equity summary is loaded.
                        LynxWidgetDelegate.launchAskTutorDialog(
                            context, LynxData(
                                input = mutableMapOf(
                                    "desired_ticket" to desiredTicket,
                                    "get_permission" to getPermission,
                                    "hit_free" to hitFree,
                                    "from_source" to "ask_tutor",
                                    "page" to "thread_solving_page",
                                    "from_scene" to "ppl",
                                    "ocr_subject" to ocrSubject
                                ),
                                config = mutableMapOf(
                                    "questionID" to questionId,
                                    "askType" to desiredTicket,
                                    "balanceTicket" to desiredTicket,
                                    "balancePoint" to balancePoint,
                                    "costPoint" to costPoint,
                                    "askTutorInformationCollection" to if (isSubjectList) {
                                        zenraVio.tutorV133Collection2
                                    } else {
                                        zenraVio.tutorCollection2
                                    },
                                    "askTutorMap" to "",
                                    "isPlus" to MembershipServiceProxy.isSubscribed(),
                                    "isCommercialRegion" to MembershipServiceProxy.isSubscribeFuncOpen(),
                                    "hideConsumePopup" to false,
                                    "isSubjectList" to isSubjectList,
                                    "mainSubject" to mainSubject,
                                    "subSubject" to subSubject,
                                    "balanceCoin" to balancePoint,
                                    "costCoins" to costPoint,
                                    "priorityPlusInfo" to EquityProvider.equitySummary.value?.priorityPlusInfo,
                                    "balanceTimes" to (EquityProvider.equitySummary.value?.remainCrowd ?: 0L),
                                )
                            ).toJsonSafe()
                        )
                    }
                }, null)
            }
            is UIAction.AskTutorSubmitAction -> {
                // 重置数据
                val solution = event.solution
                // Read before the state update so the DONE branch below can build its FinishStage
                // with it.
                val hitHistory = repo.questionSource().isFromHistory()
                val sessionKey = "call handleAskTutorSubmit"
                // The session key is set to a fixed string, while the solution itself is applied
                // under its own ID as key and flagged as a tutor solution.
                repo.updateSessionKey(sessionKey)
                repo.applySolutionWithKey(solution = solution, sessionKey = solution.solutionID.toString(), isTutor = true)
                // Selection and stage state are rebuilt inside one update block, so collectors
                // never see the new selection paired with the old stage.
                uiState.update {
                    val newAnswerBundle = it.answerData.copy(
                        // 重置当前的解析选项
                        solutionSelection = SolutionSelection(
                            solution = solution,
                            answerId = 0L,
                            createScene = CreateScene.ASK_TUTOR
                        ),
                    )
                    val newStageState = run {
                        val tutorType = UIState.Normal.ModelType.CrowdKey
                        // Status comes from the freshly copied bundle's tutorSolution and askConf
                        // through AnswerBundle, not from the companion function below.
                        val stageState = when (AnswerBundle.getTutorAnswerStatus(newAnswerBundle.tutorSolution, newAnswerBundle.askConf)) {
                            TutorAnswerStatus.NONE -> null
                            TutorAnswerStatus.TODO -> ModelStageState.ModelStage.PendingStage.PendingFirstStage
                            TutorAnswerStatus.DOING -> ModelStageState.ModelStage.LoadingStage.NormalLoadingStage(
                                true,
                                "handleAskTutorSubmit"
                            )
                            TutorAnswerStatus.DONE -> ModelStageState.ModelStage.FinishStage(hitHistory, "handleAskTutorSubmit")
                        }
                        // Only the CrowdKey entry of the stage map is replaced.
                        it.modelStageState.update(tutorType, stageState)
                    }
                    it.copy(
                        answerData = newAnswerBundle,
                        modelStageState = newStageState
                    )
                }
            }
            is UIAction.RefundPointsAction -> {
                val questionId = event.questionId
                val solutionId = event.solutionId
                // The loading indicator is shown before the asynchronous cancel request is sent.
                emit(LoadingUiEvent.Show(0))
                val req = PB_QUESTION.CancelCrowdSolvingReq().apply {
                    // IDs that are not numeric become 0, so an ID of "abc" is sent as questionID
                    // 0.
                    this.questionID = questionId.toLongOrNull() ?: 0
                    this.solutionID = solutionId.toLongOrNull() ?: 0
                }
                // The callback receives this handler and the original string solutionId.
                Pb_I_Service.cancelCrowdSolvingAsync(req, CancelSolvingCallback(this, solutionId))
            }
            is UIAction.ShowRefundPointsDialogAction -> {
                emit(ShowRefundPointsDialogUIEvent(event.questionId, event.solutionId))
            }
            is UIAction.HideGuideAction -> {
                // Only a type-3 solution with a positive ID matches, which excludes the
                // negative-ID placeholders built below and in updatePointsToWeb.
                repo.questionHolder().value?.solutions?.firstOrNull {
                    it.solutionType == 3 && it.solutionID > 0
                }?.let { solution ->
                    uiState.update {
                        var answerData = it.answerData
                        // The answer ID comes from the first answer extension, or 0 when there is
                        // none.
                        val answerId =  solution.answerExts?.firstOrNull()?.answerID ?: 0
                        answerData = answerData.copy(solutionSelection = SolutionSelection(solution, answerId))
                        val stageState = it.modelStageState.update(UIState.Normal.ModelType.CrowdKey)
                        val copilotState =  it.buildCopilotState(true, answerData.solutionSelection)
                        it.copy(answerData = answerData, modelStageState = stageState, copilotState = copilotState)
                    }
                } ?: run {
                    // With no server-side type-3 solution, a placeholder is inserted unless the
                    // switch-model type is V0, which only emits EmptyEvent.
                    if (PPLServiceProxy.getABConfig().switchModelConfig.type != PPLABConfig.ISwitchModelConfig.SwitchModelType.V0) {
                        // 插入点数响应解析视图
                        val solution = PB_QUESTION.Solution().apply {
                            this.questionID = repo.queryId()
                            // The negated clock time keeps the ID below zero, so it cannot collide
                            // with a positive server ID; a clock reading of 1000 ms gives -1000.
                            this.solutionID = -System.currentTimeMillis()
                            this.solutionIDStr = this.solutionID.toString()
                            this.solutionType = 3
                            this.solutionLock = MODEL_QUESTION.SolutionLock()
                                .apply {
                                    // Status 1 only when equity is unavailable and the cost
                                    // exceeds the balance: a total of 10 with 4 remaining gives 1,
                                    // while 10 remaining gives 2.
                                    status = if (EquityProvider.equityAvailable.not() && EquityProvider.pointsTotal > EquityProvider.remainPoints) {
                                        1  // 需要解锁点数
                                    } else {
                                        2 // 正常
                                    }
                                }
                        }
                        repo.applySolution(solution, true)
                        // Under V1, a points shortfall while no solving is in progress also clears
                        // the repository state before EmptyEvent is emitted.
                        if (PPLServiceProxy.getABConfig().switchModelConfig.type == PPLABConfig.ISwitchModelConfig.SwitchModelType.V1 && EquityProvider.pointsTotal > EquityProvider.remainPoints && repo.isSolving().not()) {
                            repo.clearState()
                            emit(EmptyEvent)
                        }
                    } else {
                        emit(EmptyEvent)
                    }
                }
            }
            is UIAction.SyncTutorSolutionAction -> {
                val solution = event.solution
                // The synced solution is applied under its own ID as key, with the tutor flag
                // false.
                repo.applySolutionWithKey(solution, solution.solutionID.toString(), false)
                val selection = uiState.value.answerData.solutionSelection
                // Only the copilot state is rebuilt, and only while a type-3 solution is selected;
                // the selection itself is left unchanged.
                if (selection?.solution?.solutionType == 3) {
                    uiState.update {
                        val copilotState =  it.buildCopilotState(true, SolutionSelection(solution, solution.answerExts?.firstOrNull()?.answerID ?: 0))
                        it.copy(copilotState = copilotState)
                    }
                }
                // 埋点，上报招手动答案
                val solutionId = solution.solutionID
                // The question ID is read from uiState, and the answer ID is the first answer
                // extension's or 0.
                QuestionEventReporter.reportQuestionEvent(uiState.value.answerData.questionId, solutionId, solution.answerExts?.firstOrNull()?.answerID ?: 0)
                // Equity is refreshed after every sync, so point balances read elsewhere pick up
                // any change.
                EquityProvider.refreshEquity()
            }
            is UIAction.UnlockPageAction -> {
                emit(EmptyEvent)
            }
            is UIAction.ReportAnswerCancelAction -> {
                // Both this action and UnlockMaskAction lead to the same placeholder unlock check.
                updatePointsToWeb()
            }
            is UIAction.UnlockMaskAction -> {
                updatePointsToWeb()
            }
        }
    }

    /**
     * The requester is not used; the launched collector runs as long as viewModelScope and records
     * every change of the selected solution ID.
     */
    override fun onRequesterReady(requester: QuestionSSERequester) {
        // 记录流水
        viewModelScope.launch {
            uiState.collect { bundle ->
                bundle.answerData.solutionSelection?.let {
                    // Repeated emissions with the same solution ID are ignored, so selections A,
                    // A, B leave the pair as (B, A).
                    if (solutionHistory.first?.solution?.solutionID != it.solution.solutionID) {
                        solutionHistory = if (solutionHistory.first == null) {
                            Pair(it, null)
                        } else {
                            Pair(it, solutionHistory.first)
                        }
                    }
                }
            }
        }
    }

    /**
     * 更新当前解锁状态给web
     */
    fun updatePointsToWeb(){
        // Does nothing when the repository has no current selection.
        val curSelection = repo.currentState()
        curSelection?.let {
            Logger.d("TutorAnswerHandler",
                "call updatePointsToWebIfNeed, solutionType: ${it.solution.solutionType}, solutionId: ${it.solution.solutionID}"
            )
            // 缺点数状态才需要更新
            if (it.solution.solutionType != 3
                || it.solution.solutionID > 0
                || it.solution.solutionLock?.status != 1) return
            // 插入招手
            val solution = PB_QUESTION.Solution().apply {
                // The replacement placeholder gets a fresh negative ID from the clock and lock
                // status 2, and is applied with the same flag that HideGuideAction uses.
                this.questionID = repo.queryId()
                this.solutionID = -System.currentTimeMillis()
                this.solutionIDStr = this.solutionID.toString()
                this.solutionType = 3
                this.solutionLock = MODEL_QUESTION.SolutionLock()
                    .apply {
                        status = 2  // 放开缺点数锁定
                    }
            }
            repo.applySolution(solution, true)
        }
    }
    /**
     * First holds the latest distinct selection and second the one before it; both start null and
     * are written only by the collector in onRequesterReady.
     */
    var solutionHistory = Pair<SolutionSelection?, SolutionSelection?> (null, null)

    companion object {
        /**
         * 根据问题中的招手解析计算招手答案状态
         */
        fun getTutorAnswerStatus(question: PB_QUESTION.Question): TutorAnswerStatus {
            // Only the first type-3 solution of the question is considered.
            val solution = question.solutions?.firstOrNull { it.solutionType == 3 }
            if (solution == null) {
                val askTutorType = question.askConf?.askTutorType
                return when {
                    askTutorType == 0 -> TutorAnswerStatus.TODO
                    else -> TutorAnswerStatus.NONE
                }
            } else {
                return when {
                    solution.solutionStatus == 0 -> TutorAnswerStatus.TODO
                    solution.solutionStatus == 10000 -> TutorAnswerStatus.DONE
                    solution.solutionStatus == 600 -> TutorAnswerStatus.DONE
                    solution.solutionStatus == 610 -> TutorAnswerStatus.DONE
                    else -> TutorAnswerStatus.DOING
                }
            }
        }
    }
}
