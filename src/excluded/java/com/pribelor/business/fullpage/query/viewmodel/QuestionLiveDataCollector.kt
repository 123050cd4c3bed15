/*
 * Turns each emitted Question into updates of the view model's shared UI state flow and into calls
 * on its handlers. emit logs the solutions and derives the search text, tutor and crowd status,
 * and model stages. It then applies several copy-on-write updates to model.uiStateFlow(), each in
 * a compareAndSet retry loop so that concurrent writes are not lost. After the main update it asks
 * newSolutionHandler for a first answer and, if one is returned, selects it and sets its model
 * stage. Outside guest mode it then requests bookmark relations, flags a gauth_ai_pro solution,
 * and records the question id with RateManager and PhotoSearchServiceProxy.
 */
package com.pribelor.business.fullpage.query.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelType
import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.pribelor.business.fullpage.query.uilayer.contract.TutorAnswerStatus
import com.pribelor.business.fullpage.query.view.fullpage.FullPageResultHeaderProvider
import com.pribelor.business.fullpage.query.viewmodel.handler.BookmarkRelCallback
import com.pribelor.business.fullpage.query.viewmodel.handler.toCopilotShortcuts
import com.pribelor.business.fullpage.query.viewmodel.handler.toModelStage
import com.pribelor.business.fullpage.uitls.isSameAnswerSource
import com.pribelor.business.fullpage.uitls.isTutorSolution
import com.pribelor.common.business.solve.QuestionSearchType
import com.pribelor.common.business.solve.logSolvingEventDefault
import com.pribelor.common.business.solve.toSearchType
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark.GetQuestionBookmarkRelReq
import com.welsato.h.question.proto.PB_QUESTION.EntranceType
import com.welsato.h.question.proto.PB_QUESTION.Question
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.safeGet
import com.ss.commonbusiness.feedback.rate.RateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger
import photo.question.PhotoSearchServiceProxy
import querystate.AiProSolutionFound
import app.event3.AnswerBundle
import app.event3.SolutionSelection

/**
 * Generic over T only to fit FlowCollector; every emitted value is treated as a nullable Question.
 */
class QuestionLiveDataCollector<T>(
    private val scope: CoroutineScope,
    private val model: QueryResultViewModel
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // A null value is logged and ends the call, while a non-null value that is not a Question
        // makes the cast throw ClassCastException.
        val question = value as Question? ?: run {
            logSolvingEventDefault("questionObserver: value is null}", "QueryResultViewModel")
            return
        }
        // Debug logging only: one line per solution with its id, type, answer count, and first
        // answer id and type. A null solution list logs nothing.
        question.solutions?.forEachIndexed { index, solution ->
            Logger.d(
                "QueryResultViewModel",
                buildString {
                    append("solution ").append(index)
                    append(": id = ").append(solution.solutionID)
                    append(", type = ").append(solution.solutionType)
                    append(", answer ccount = ").append(solution.answerExts?.size ?: 0)
                    append(", first answer id = ").append(solution.answerExts?.firstOrNull()?.answerID)
                    append(", type = ").append(solution.answerExts?.firstOrNull()?.answerType)
                }
            )
        }
        // Only text searches carry their OCR text into the stem. Any other search type, or missing
        // OCR info, gives an empty string, which still replaces the stem's previous text below.
        val searchText = if (question.toSearchType() == QuestionSearchType.TEXT) {
            question.ocrTextInfo?.text ?: ""
        } else {
            ""
        }
        val tutorStatus = model.tutorAnswerHandler.getTutorAnswerStatus(question)

        // When the tutor answer is done and the shown selection is a tutor solution, the copilot
        // state is rebuilt first, in its own retry loop, before the main update.
        if (tutorStatus == TutorAnswerStatus.DONE &&
            isTutorSolution(model.currentState()?.solution)
        ) {
            model.uiStateFlow().apply {
                // Read, copy, compareAndSet: if another writer changed the value between the read
                // and the set, compareAndSet fails and the copy is rebuilt from the newer value.
                do {
                    val current = this.value
                    val updatedValue =
                        current.copy(
                            copilotState = current.buildCopilotState(true, null)
                        )
                } while (!this.compareAndSet(current, updatedValue))
            }
        }

        val hasCrowdSourcing = question.solutions?.any { it.solutionType == 11 } == true
        val crowdStatus = if (hasCrowdSourcing) TutorAnswerStatus.DONE else TutorAnswerStatus.NONE
        // The crowd side counts as DONE when any solution has type 11. It is merged with the tutor
        // status only to choose the crowd stage, while answerData.status below keeps the unmerged
        // tutorStatus.
        val mergedStatus = AnswerBundle.StatusMerger.merge(tutorStatus, crowdStatus)
        val crowdStage = mergedStatus.toModelStage()
        // A finished live tutor stage is built only when safeGet(0, ...) on the entrance types
        // equals the model-list entrance value; otherwise null leaves that stage as it is.
        val liveTutorStage =
            if (model.liveTutorEntrance()?.entranceType?.let { safeGet(0, it) } == EntranceType.ET_ModelList.value) {
                ModelStageState.ModelStage.FinishStage(
                    model.sessionInfo().isFromHistory(),
                    "LiveTutorKey"
                )
            } else {
                null
            }

        val currentState = model.currentState()
        val currentSolution = currentState?.solution
        // Finds the shown solution by id in the new question, so the selection points at the fresh
        // solution object while keeping the current answer id and create scene. With no current
        // state or no match, the current state is passed on unchanged, null included.
        val selectedSolution = question.solutions?.find { solution ->
            currentSolution?.let { it.solutionID == solution.solutionID } == true
        }
        val solutionSelection = if (currentState != null && selectedSolution != null) {
            SolutionSelection(selectedSolution, currentState.answerId, currentState.createScene)
        } else {
            currentState
        }
        val currentAnswerHandler = model.curAnswerHandler
        // Set at most once per handler, so later emissions keep the first fallback. If no solution
        // qualifies it stays null and is tried again on the next emission. A fallback with no
        // answers uses answer id 0.
        if (currentAnswerHandler.fallbackSelection == null) {
            // Remember the first solution that is not of type 3 as the fallback answer.
            val fallbackSolution = question.solutions?.firstOrNull { solution ->
                solution.solutionType != 3
            }
            if (fallbackSolution != null) {
                currentAnswerHandler.fallbackSelection = SolutionSelection(
                    fallbackSolution,
                    fallbackSolution.answerExts?.firstOrNull()?.answerID ?: 0L
                )
            }
        }

        // The stage state is rebuilt from the current value on each retry.
        model.uiStateFlow().apply {
            do {
                val current = this.value
                val modelStageState =
                    crowdStage?.let { current.modelStageState.withStage(ModelType.CrowdKey, it) } ?: current.modelStageState
                val modelStageState1 =
                    liveTutorStage?.let { modelStageState.withStage(ModelType.LiveTutorKey, it) } ?: modelStageState
                val currentQuestionStem = current.questionStem
                // The stem keeps its other fields. OCR info falls back to the previous value when
                // the question has none, but text is always replaced by searchText.
                val tempNewStem =
                    currentQuestionStem.copy(
                        questionId = question.questionId,
                        multiImageInfos = question.multiImageInfos,
                        coverImage = question.coverImage,
                        questionArea = question.questionArea,
                        text = searchText,
                        ocrTextInfo = question.ocrTextInfo ?: currentQuestionStem.ocrTextInfo
                    )
                // The header is computed from the updated stem and then stored into it, so it
                // reflects the new question's images and text.
                val headerState = FullPageResultHeaderProvider.buildHeaderState(tempNewStem)
                val bundle =
                    current.answerData.copy(
                        questionId = question.questionId,
                        solution = solutionSelection,
                        messageList = question.messageList,
                        solutionMessageList = question.solutionMessageList,
                        subject = question.stemDesc?.subject,
                        subjectType = question.stemDesc?.subjectType,
                        status = tutorStatus
                    )
                // hasGauthAiProSolution is true when any solution has type 7 or a solveModelKey of
                // gauth_ai_pro; a null list gives false. Shortcuts come from the question store in
                // guest mode and from the shortcut handler's repository otherwise, not from this
                // question.
                val newState =
                    current.copy(
                        questionStem = tempNewStem.copy(headerState = headerState),
                        answerData = bundle,
                        modelStageState = modelStageState1,
                        questionIdString = question.questionId.toString(),
                        searchType = question.toSearchType(),
                        liveTutorEntranceType = question.questionCopilotInfo?.aiTutorEntrance?.entranceType?.let {
                            safeGet(0, it)
                        },
                        hasGauthAiProSolution = (question.solutions ?: emptyList()).any { solution ->
                            if (solution.solutionType == 7) {
                                true
                            } else {
                                solution.userSolutionSetting?.solveModelKey == "gauth_ai_pro"
                            }
                        },
                        shortCutList = if (model.isGuestMode()) {
                            model.questionStore.liveData.value?.questionCopilotInfo?.shortCutEntries.toCopilotShortcuts()
                        } else {
                            model.shortCutHandler.repo.questionLiveData().value?.questionCopilotInfo?.shortCutEntries.toCopilotShortcuts()
                        }
                    )
            } while (!this.compareAndSet(current, newState))
        }

        // A null result means no first answer is selected here; the lambda hands a new solution to
        // model.onResultChanged.
        val newSolutionResult =
            model.newSolutionHandler.initFirstAnswer(question) { newSolution ->
                model.onResultChanged(newSolution)
            }
        newSolutionResult?.let { selected ->
            val selectedModelType = isSameAnswerSource(selected.solution)
            // The when must cover every ModelType, since its value is assigned. Advanced-model and
            // live-tutor answers are marked finished, while a crowd answer reads the tutor status
            // again and maps it to a stage.
            val selectedModelStage = when (selectedModelType) {
                is ModelType.AdvancedModelKey, ModelType.LiveTutorKey -> {
                    ModelStageState.ModelStage.FinishStage(
                        model.sessionInfo().isFromHistory(), "initCurAnswer"
                    )
                }

                ModelType.CrowdKey -> {
                    model.tutorAnswerHandler.getTutorAnswerStatus(question)
                        .toModelStage()
                }
            }
            // Overrides the selection written by the main update with the handler's chosen answer
            // and sets that answer's stage.
            model.uiStateFlow().apply {
                do {
                    val current = this.value
                    val updatedValue =
                        current.copy(
                            answerData =
                            current.answerData.copy(
                                solution = selected
                            ),
                            modelStageState = current.modelStageState.update(
                                selectedModelType,
                                selectedModelStage
                            )
                        )
                } while (!this.compareAndSet(current, updatedValue))
            }
            // Non-guest sessions log get_chunk_data as an error unless the selected solution has
            // type 6.
            if (!model.isGuestMode() && selected.solution.solutionType != 6) {
                model.logger().e("get_chunk_data")
            }
        }
        // Guest mode skips the bookmark lookup, the AI Pro flag and the question id bindings.
        if (!model.isGuestMode()) {
            val bookmarkHandler = model.bookmarkHandler
            val request = GetQuestionBookmarkRelReq()
            // The id is read from the bookmark handler's question source rather than from the
            // emitted question; BookmarkRelCallback receives the async reply.
            request.questionID = bookmarkHandler.questionSource.currentQuestionId()
            Pb_I_Service.getQuestionBookmarkRelAsync(request, BookmarkRelCallback(bookmarkHandler))
            val actionHandler = model.actionHandler
            // Once set, the flag stops this scan on later emissions, so AiProSolutionFound is not
            // sent again for later questions.
            if (!actionHandler.hasAiProSolution) {
                question.solutions?.forEach { solution ->
                    if ("gauth_ai_pro" == solution.userSolutionSetting?.solveModelKey) {
                        actionHandler.hasAiProSolution = true
                        actionHandler.onEvent(AiProSolutionFound)
                    }
                }
            }
            // The id is stored in RateManager's shared field and bound to the question store's
            // original image key.
            RateManager.currentQuestionId = question.questionId
            PhotoSearchServiceProxy.bindQuestionIDAndOriginalImage(
                model.questionStore.originalImageKey, question.questionId.toString()
            )
        }
    }
}
