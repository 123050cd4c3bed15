/*
 * Handles the tutor-answer actions of the query result screen and keeps the shared uiState in step
 * with them. handleAction sends each UIAction to a handler that opens the ask-tutor dialog, shows
 * a submitted or synced tutor solution, starts a refund request, or inserts a placeholder tutor
 * solution with a negative id. Those handlers write through uiState.update and the repo's show
 * methods. observe collects uiState and keeps solutionPair pointing at the current and previously
 * shown answers. getTutorAnswerStatus is a static helper that turns a question's solutions into a
 * TutorAnswerStatus.
 */
package com.pribelor.business.ppl.query.viewmodel.handler

import android.Manifest
import android.content.Context
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.uilayer.contract.CreateScene
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.pribelor.business.ppl.query.uilayer.contract.TutorAnswerStatus
import com.pribelor.business.ppl.query.uilayer.contract.UIAction
import com.pribelor.business.ppl.query.viewmodel.QueryResultViewModel
import com.pribelor.business.ppl.requester.QuestionSSERequester
import com.pribelor.business.ppl.uitls.QuestionEventReporter
import com.welsato.h.model_question.proto.MODEL_QUESTION.SolutionLock
import com.welsato.h.question.proto.PB_QUESTION.CancelCrowdSolvingReq
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.question.proto.PB_QUESTION.Solution
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.extension.toBitString
import com.ss.android.common.utility.utils.PermissionUtils
import com.ss.android.infrastructure.storage.ZenraVioPreferences
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.service.lynx.bean.LynxData
import com.ss.android.service.ppl.PPLABConfig
import com.ss.common.ehiaccount.provider.EquityProvider
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import oblelia.PPLServiceProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import loading.LoadingEvent.ShowLoadingEvent
import logging.AppLoggerHolder
import lynxjson.toJsonSafe
import app.membership.MembershipServiceProxy
import app.query.result.AnswerData
import app.query.result.AnswerWrapper
import app.query.result.QueryResultState
import app.query.result.ShowRefundPointsDialogUIEvent
import app.query.result.TutorEvent

/**
 * Shares the uiState flow, coroutine scope, repo and emit callback with the other handlers through
 * BaseUiHandler, so every change made here is visible to them.
 */
class TutorAnswerHandler(
    uiState: MutableStateFlow<QueryResultState>,
    viewModelScope: CoroutineScope,
    repo: QueryResultViewModel,
    emit: (UiEvent) -> Unit,
) : BaseUiHandler(uiState, viewModelScope, repo, emit) {
    // 当前展示的解，以及上一个展示的解
    var solutionPair: Pair<AnswerWrapper?, AnswerWrapper?> = null to null
    /**
     * Entry point for the tutor-related UIActions; any other action type matches no branch and is
     * ignored.
     */
    override fun handleAction(action: ViewAction) {
        // ShowSolutionAction and UnlockMaskAction both go to updatePointsToWebIfNeed.
        // ShowUnlockMaskAction only emits TutorEvent and does not touch state.
        when (action) {
            is UIAction.AskTutorAction -> askTutor(action.context)
            is UIAction.AskTutorSubmitAction -> handleAskTutorSubmit(action)
            is UIAction.RefundPointsAction -> handleRefundPoints(action)
            is UIAction.ShowRefundPointsDialogAction -> emit(
                ShowRefundPointsDialogUIEvent(
                    questionId = action.questionId,
                    solutionId = action.solutionId
                )
            )
            is UIAction.HideCopilotGuideAction -> handleHideCopilotGuide(action)
            is UIAction.SyncTutorSolutionAction -> handleSyncTutorSolution(action)
            is UIAction.ShowUnlockMaskAction -> emit(TutorEvent)
            is UIAction.ShowSolutionAction -> updatePointsToWebIfNeed()
            is UIAction.UnlockMaskAction -> updatePointsToWebIfNeed()
        }
    }

    companion object {
        /**
         * Exposed as a static method so Java callers can use it without the companion instance.
         */
        @JvmStatic
        fun getTutorAnswerStatus(question: Question): TutorAnswerStatus {
            // solutionType 3 为真人解
            val tutorSolution = question.solutions?.firstOrNull {
                it.solutionType == 3
            }
            return if (tutorSolution == null) {
                if (question.askConf?.askTutorType == 0) {
                    TutorAnswerStatus.TODO
                } else {
                    TutorAnswerStatus.NONE
                }
            } else {
                when (tutorSolution.solutionStatus) {
                    0 -> TutorAnswerStatus.TODO
                    10000,
                    600,
                    610 -> TutorAnswerStatus.DONE
                    else -> TutorAnswerStatus.DOING
                }
            }
        }
    }

    /**
     * Builds the data for the ask-tutor dialog from the current question, the preferences and
     * equity values, then launches it. Everything runs inside runSafely, and nothing is shown when
     * there is no current question.
     */
    private fun askTutor(context: Context) {
        ExtensionUtils.runSafely {
            val curQuestion = repo.getCurrentQuestion().value ?: return@runSafely
            val questionId = curQuestion.questionId.toString()
            val mainSubject = curQuestion.defaultMainSubject
            val subSubject = curQuestion.stemDesc?.subSubject ?: 0
            val ocrSubject = uiState.value.answerData.ocrSubject

            //真人辅导资料采集配置
            val subjectList = ZenraVioPreferences.instance
            // When tutorV1_33Collection2 is non-empty, it is passed as
            // askTutorInformationCollection and isSubjectList is true. Otherwise tutorCollection2
            // is passed.
            val isSubjectList = subjectList.tutorV1_33Collection2.isNotEmpty()

            AppLoggerHolder.d(
                "PPLAskTutorLauncher",
                "call askTutor, isSubjectList: $isSubjectList," +
                        " mainSubject: $mainSubject, subSubject: $subSubject"
            )
            val balancePoint = EquityProvider.remainPoints
            val costPoint = EquityProvider.pointsTotal
            // Turns the result of the RECORD_AUDIO permission check into a bit string for the
            // dialog's get_permission field.
            val hasRecordAudioPermission = PermissionUtils.checkPermission(
                Manifest.permission.RECORD_AUDIO
            ).toBitString()

            val map = mapOf<String, Any?>(
                "desired_ticket" to 0,
                "get_permission" to hasRecordAudioPermission,
                "hit_free" to 0,
                "from_source" to "ask_tutor",
                "page" to "thread_solving_page",
                "from_scene" to "ppl",
                "ocr_subject" to ocrSubject
            )
            // The data map carries the reporting fields. globalProps carries the balances and
            // config the dialog reads. balanceCoin and costCoins repeat the point values, and
            // balanceTimes falls back to 0 when no equity summary is loaded.
            val lynxData = LynxData(
                data = map,
                globalProps = mapOf(
                    "questionID" to questionId,
                    "askType" to 0,
                    "balanceTicket" to 0,
                    "balancePoint" to balancePoint,
                    "costPoint" to costPoint,
                    "askTutorInformationCollection" to if (isSubjectList)
                        subjectList.tutorV1_33Collection2 else subjectList.tutorCollection2,  //真人辅导资料采集配置
                    "askTutorMap" to "",
                    "isPlus" to MembershipServiceProxy.isSubscribed(),
                    "isCommercialRegion" to MembershipServiceProxy.isSubscribeFuncOpen(),
                    "hideConsumePopup" to false,
                    "isSubjectList" to isSubjectList,
                    "mainSubject" to mainSubject,
                    "subSubject" to subSubject,
                    "balanceCoin" to balancePoint,
                    "costCoins" to costPoint,
                    "priorityPlusInfo" to EquityProvider.getEquitySummary().value?.priorityPlusInfo,
                    "balanceTimes" to (EquityProvider.getEquitySummary().value?.remainCrowd ?: 0L)
                )
            )
            LynxWidgetDelegate.launchAskTutorDialog(
                context = context,
                jsonData = lynxData.toJsonSafe(),
            )
        }
    }

    /**
     * Shows the submitted tutor solution as the current answer and moves the model stage to match
     * the merged tutor and handwriting status.
     */
    private fun handleAskTutorSubmit(action: UIAction.AskTutorSubmitAction) {
        val solution = action.solution
        // Read before setSourceId runs, so it holds the source as it was on entry. It feeds the
        // FinishStage built below.
        val isFromHistory = repo.getSource().isFromHistory               //打开历史提问中的真人解
        repo.setSourceId("call handleAskTutorSubmit")
        repo.showSolutionWithSource(solution, solution.solutionID.toString(), true)
        uiState.update { state ->
            val newAnswerData = state.answerData.copy(
                curAnswer = AnswerWrapper(
                    solution = solution,
                    scene = CreateScene.ASK_TUTOR
                )
            )
            // Merges from newAnswerData rather than the old state, so the merge sees the answer
            // that was just set.
            val newState = AnswerData.AnswerStatusMerger.merge( //更新真人辅导状态
                newAnswerData.tutorAnswerStatus,
                newAnswerData.handWrittenAnswerStatus
            )
            val allModelStage: ModelStageState.ModelStage? = when (newState) {
                TutorAnswerStatus.NONE -> null
                TutorAnswerStatus.TODO -> ModelStageState.ModelStage.PendingStage.WaitingStage
                TutorAnswerStatus.DOING -> ModelStageState.ModelStage.LoadingStage.NormalLoadingStage(
                    showDetailLoading = true,
                    loadingTextSafeTag = "handleAskTutorSubmit"
                )

                TutorAnswerStatus.DONE -> ModelStageState.ModelStage.FinishStage(
                    isFromHistory = isFromHistory,
                    finishTextSafeTag = "handleAskTutorSubmit",
                )
            }

            // curModel is reset to NoModelSelection because a tutor solution, not a model answer,
            // is now shown.
            state.copy(
                answerData = newAnswerData,
                modelStageState = state.modelStageState.copy(
                    curModel = UIState.Normal.ModelKeyState.NoModelSelection,
                    allModelStage = allModelStage
                )
            )
        }
    }

    /**
     * Shows loading and asks the service to cancel crowd solving for the given ids. The result
     * goes to SolutionCancelCallback along with this handler and the solution id.
     */
    private fun handleRefundPoints(action: UIAction.RefundPointsAction) {
        val questionId = action.questionId
        val solutionId = action.solutionId
        emit(ShowLoadingEvent(0))
        val req = CancelCrowdSolvingReq().apply {
            // An id that does not parse as a Long, such as "abc", is sent as 0 rather than
            // failing.
            this.questionID = questionId.toLongOrNull() ?: 0
            this.solutionID = solutionId.toLongOrNull() ?: 0
        }
        //发起请求：cancelCrowdSolving
        Pb_I_Service.cancelCrowdSolvingAsync(
            req, SolutionCancelCallback(this, solutionId)
        )
    }

    /**
     * Only a tutor solution with a positive id counts as already requested. Placeholder solutions
     * have negative ids, so they never match here.
     */
    private fun handleHideCopilotGuide(action: UIAction.HideCopilotGuideAction) {
        val curQuestion = repo.getCurrentQuestion().value
        val solutionQuested =
            curQuestion?.solutions?.firstOrNull { it.solutionType == 3 && it.solutionID > 0 }

        // When a requested tutor solution exists, it becomes the current answer, copilot state is
        // resolved for it, and model selection is cleared. answerExtId falls back to 0 when there
        // are no answer exts.
        if (solutionQuested != null) {
            uiState.update { state ->
                //更新当前展示的解
                val newAnswerData = state.answerData.copy(
                    curAnswer = AnswerWrapper(
                        solution = solutionQuested,
                        answerExtId = solutionQuested.answerExts?.firstOrNull()?.answerID ?: 0,
                    )
                )
                state.copy(
                    answerData = newAnswerData,
                    copilotState = state.resolveCopilotState(true, newAnswerData.curAnswer),
                    modelStageState = state.modelStageState.copy(
                        curModel = UIState.Normal.ModelKeyState.NoModelSelection
                    )
                )
            }
        } else {
            //直接走切换到真人辅导的逻辑
            if (PPLServiceProxy.getABConfig().switchModelConfig.getType() != PPLABConfig.ISwitchModelConfig.SwitchModelType.V0) {
                //添加一个空的真人解答占位
                val solution = Solution().apply {
                    questionID = repo.getQuestionId()
                    // A negative id built from the clock marks the solution as a placeholder.
                    // updatePointsToWebIfNeed tells placeholders apart by solutionID <= 0.
                    solutionID = -System.currentTimeMillis()
                    solutionIDStr = solutionID.toString()
                    solutionType = 3
                    solutionLock = SolutionLock().apply {
                        // 1: 锁定, 2: 未锁定
                        status = if (!EquityProvider.isEquityAvailable && EquityProvider.pointsTotal > EquityProvider.remainPoints) {
                            1
                        } else {
                            2
                        }
                    }
                }
                repo.showSolution(solution, true)
                // Under V1, when points are short and the repo is not already loading, the repo is
                // refreshed and TutorEvent is emitted. The refresh is skipped while a load is in
                // progress.
                if (PPLServiceProxy.getABConfig().switchModelConfig.getType() ==
                    PPLABConfig.ISwitchModelConfig.SwitchModelType.V1
                    && EquityProvider.pointsTotal > EquityProvider.remainPoints
                    && !repo.isLoading
                ) {
                    repo.refresh()
                    emit(TutorEvent)
                }
            } else {
                emit(TutorEvent)
            }
        }
    }

    //同步真人解的答案到问题解答中
    private fun handleSyncTutorSolution(action: UIAction.SyncTutorSolutionAction) {
        val solution = action.solution
        repo.showSolutionWithSource(solution, solution.solutionID.toString(), false)

        // 更新copilot
        val curSolution = uiState.value.answerData.curAnswer?.solution
        if (curSolution != null && curSolution.solutionType == 3) {
            uiState.update { state ->
                state.copy(
                    copilotState = state.resolveCopilotState(true, AnswerWrapper(solution, solution.answerExts?.firstOrNull()?.answerID ?: 0))
                )
            }
        }
        val solutionId = solution.solutionID
        // Reports the solution id as the event name and the first answer id as the value, or 0
        // when there are none.
        QuestionEventReporter.reportQuestionEvent(
            questionId = uiState.value.answerData.questionId,
            name = solutionId,
            value = solution.answerExts?.firstOrNull()?.answerID ?: 0L,
        )
        // Refreshes equity after a sync so later lock checks compare against current balances.
        EquityProvider.refreshEquity(false, 3)
    }

    /**
     * Runs for the lifetime of viewModelScope. A null current answer leaves solutionPair
     * unchanged.
     */
    override fun observe(requester: QuestionSSERequester) {
        viewModelScope.launch {
            uiState.collect { state ->
                val currentAnswer = state.answerData.curAnswer
                if (currentAnswer != null) {
                    val prevSolution = solutionPair.first?.solution
                    // Emissions for the same solution id as the stored current answer are skipped,
                    // so other state updates do not shift the pair.
                    if (currentAnswer.solution.solutionID == prevSolution?.solutionID) {
                        return@collect
                    }
                    //记录
                    solutionPair = if(solutionPair.first == null) {
                        currentAnswer to null
                    } else {
                        currentAnswer to solutionPair.first
                    }
                }
            }
        }
    }

    /**
     * Acts only when the current answer is a locked placeholder tutor solution. In that case it is
     * replaced by a new unlocked placeholder with a fresh negative id. Real solutions and unlocked
     * placeholders are left as they are.
     */
    fun updatePointsToWebIfNeed() {
        repo.getCurrentAnswer()?.let { answer ->
            AppLoggerHolder.d("TutorAnswerHandler", "call updatePointsToWebIfNeed, solutionType: ${answer.solution.solutionType}, solutionId: ${answer.solution.solutionID}")
            if (answer.solution.solutionType == 3 &&
                answer.solution.solutionID <= 0 &&
                answer.solution.solutionLock?.status == 1
            ) {
                //添加一个空的真人解答占位
                val solution = Solution().apply {
                    questionID = repo.getQuestionId()
                    solutionID = -System.currentTimeMillis()
                    solutionIDStr = solutionID.toString()
                    solutionType = 3
                    solutionLock = SolutionLock().apply {
                        status = 2
                    }
                }
                repo.showSolution(solution, true)
            }
        }
    }
}
