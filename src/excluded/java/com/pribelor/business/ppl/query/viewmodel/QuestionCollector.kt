/*
 * Applies each emitted question to the query result view model. A null question is only logged,
 * while a non-null one is logged per solution and then written into innerUiState, where the stem,
 * answer data and model stage state are rebuilt in one update. After that, the recommend,
 * new-solution and pro-solve handlers are seeded from the first emission that gives them something
 * usable. Handler flags such as hasInitCurAnswer and hasProSolution persist across emissions, so
 * later emissions skip work already done. Each non-null emission also requests the bookmark
 * relation and records the question id for rating and photo search.
 */
package com.pribelor.business.ppl.query.viewmodel

import app.query.result.AnswerData
import app.query.result.AnswerWrapper
import app.query.result.ProSolveEvent
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.uilayer.contract.CreateScene
import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.pribelor.business.ppl.query.uilayer.contract.TutorAnswerStatus
import com.pribelor.business.ppl.query.viewmodel.handler.GetBookmarkCallback
import com.pribelor.business.ppl.query.viewmodel.handler.TutorAnswerStatusMapper
import com.pribelor.business.ppl.uitls.isTutorSolution
import com.pribelor.business.ppl.uitls.toUIState
import com.pribelor.common.business.solve.QuestionSearchType
import com.pribelor.common.business.solve.logSolvingEventDefault
import com.pribelor.common.business.solve.toSearchType
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.getOrNull
import com.ss.commonbusiness.feedback.rate.RateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import logging.AppLoggerHolder
import photo.question.PhotoSearchServiceProxy

class QuestionCollector(
    private val scope: CoroutineScope,
    private val model: QueryResultViewModel
) : FlowCollector<PB_QUESTION.Question?> {
    /**
     * A null value changes no state and is only logged, so the UI keeps whatever the previous
     * question set.
     */
    override suspend fun emit(value: PB_QUESTION.Question?) {
        val question = value
        if (question == null) {
            logSolvingEventDefault(
                "questionObserver: value is null}",
                "QueryResultViewModel"
            )
        } else {
            // Debug logging only: one line per solution with its id, type, answer count and the
            // first answer's id and type, with no effect on state.
            question.solutions.orEmpty()
                .forEachIndexed { i, solution ->
                    val firstAnswerId = solution.answerExts?.firstOrNull()?.answerID
                    val firstAnswerType = solution.answerExts?.firstOrNull()?.answerType
                    AppLoggerHolder.d(
                        "QueryResultViewModel",
                        "solution $i: " +
                            "id = ${solution.solutionID}, type = ${solution.solutionType}, " +
                            "answer ccount = ${solution.answerExts?.size ?: 0}, " +
                            "first answer id = $firstAnswerId, " +
                            "type = $firstAnswerType"
                    )
                }
            // Only text-type searches carry the OCR text into the stem; other search types get an
            // empty string even when OCR info exists.
            val questionText =
                if (question.toSearchType() == QuestionSearchType.TEXT) {
                    question.ocrTextInfo?.text ?: ""
                } else {
                    ""
                }
            val tutorAnswerStatus = model.tutorAnswerHandler.getTutorAnswerStatus(question)
            // When the tutor answer is finished and the answer currently shown is a tutor
            // solution, the solving state is marked done before the main update below.
            if (tutorAnswerStatus == TutorAnswerStatus.DONE &&
                model.currentQuestion?.solution.isTutorSolution()
            ) {
                model.innerUiState.update {
                    it.copy(solvingState = it.updateSolvingDoneState(true, null))
                }
            }
            // solution type 11 marks a model solution
            val modelSolutionStatus =
                if (question.solutions?.any { it.solutionType == 11 } == true) {
                    TutorAnswerStatus.DONE
                } else {
                    TutorAnswerStatus.NONE
                }
            // The tutor status and the model-solution status are combined by AnswerStatusMerger,
            // and the result is mapped to a stage that may be null, in which case the no-model
            // stage is left unchanged.
            val handWrittenAnswerStatus =
                AnswerData.AnswerStatusMerger.merge(tutorAnswerStatus, modelSolutionStatus)

            val handWrittenModelStage = TutorAnswerStatusMapper.toModelStage(handWrittenAnswerStatus)
            // Only the first entrance type is checked; when it equals ET_ModelList the
            // LiveTutorKey gets a finished stage, otherwise no live tutor stage is added.
            val liveTutorStage = if (
                model.tutorEntrance?.entranceType?.let { getOrNull(0, it) } ==
                PB_QUESTION.EntranceType.ET_ModelList.value
            ) {
                ModelStageState.ModelStage.FinishStage(
                    model.source.isFromHistory(),
                    "LiveTutorKey"
                )
            } else {
                null
            }

            // Refreshes the shown answer with the newer solution object that has the same
            // solutionID, keeping its answerId and createScene; if no solution matches or nothing
            // is shown yet, the old wrapper, possibly null, is kept.
            val currentAnswer = model.currentQuestion.let { answerWrapper ->
                val solution = question.solutions?.firstOrNull {
                    it.solutionID == answerWrapper?.solution?.solutionID
                }
                if (answerWrapper != null && solution != null) {
                    AnswerWrapper(
                        solution,
                        answerWrapper.answerId,
                        answerWrapper.createScene
                    )
                } else {
                    answerWrapper
                }
            }
            model.innerUiState.update {
                // The stage state is rebuilt from the current value on each retry. When the mapper
                // yields no stage, the existing stage state is kept as is.
                val newModelStageState = handWrittenModelStage?.let { stage ->
                    it.modelStageState.withStage(UIState.Normal.ModelKeyState.NoModelSelection, stage)
                } ?: it.modelStageState
                // The live tutor stage is applied on top of the no-model stage, so both keys can
                // be set in the same update.
                val finalModelStageState = liveTutorStage?.let { stage ->
                    newModelStageState.withStage(UIState.Normal.ModelKeyState.LiveTutorKey, stage)
                } ?: newModelStageState
                // Marked images are cleared and hasGotOcrInfoEvent is reset for every question,
                // while OCR info falls back to the previous stem value when the new question has
                // none.
                it.copy(
                    questionStem = it.questionStem.copy(
                        questionId = question.questionId,
                        multiImageInfos = question.multiImageInfos,
                        questionCoverImage = question.coverImage,
                        curSolutionMarkedImgList = null,
                        questionText = questionText,
                        hasGotOcrInfoEvent = false,
                        ocrTextInfo = question.ocrTextInfo ?: it.questionStem.ocrTextInfo,
                    ),
                    answerData = it.answerData.copy(
                        questionId = question.questionId,
                        curAnswer = currentAnswer,
                        msgList = question.messageList,
                        solutionMessageList = question.solutionMessageList,
                        ocrSubject = question.stemDesc?.subject,
                        subjectType = question.stemDesc?.subjectType,
                        handWrittenAnswerStatus = tutorAnswerStatus,
                    ),
                    modelStageState = finalModelStageState,
                    questionIdString = question.questionId.toString(),
                    searchType = question.toSearchType(),
                    shortCutList = model.shortCutHandler.buildShortCutList()
                )
            }

            // The recommended solution is set only once: the first solution whose type isn't 3,
            // with its first answer id, or 0 if it has no answers.
            val recommendAnswerHandler = model.recommendAnswerHandler
            if (recommendAnswerHandler.currentSolution == null) {
                question.solutions?.firstOrNull {
                    it.solutionType != 3
                }?.let {
                    recommendAnswerHandler.currentSolution = AnswerWrapper(
                        it,
                        it.answerExts?.firstOrNull()?.answerID ?: 0L
                    )
                }
            }

            // An initial answer is chosen only while the handler hasn't initialised one and the
            // view model shows no answer; initAnswerId stays 0 when the picked solution has no
            // answer entries.
            val newSolutionHandler = model.newSolutionHandler
            var initAnswerId = 0L
            val newSolutionInitAnswer: AnswerWrapper?
            if (!newSolutionHandler.hasInitCurAnswer && newSolutionHandler.viewModel.currentQuestion == null) {
                val chosenAnswer = question.userSetting?.chosenAnswer
                // prefer the answer the user chose before, else the first solution
                val chosenSolution = if (chosenAnswer != null && chosenAnswer.solutionID != "0") {
                    question.solutions?.firstOrNull {
                        it.solutionID.toString() == chosenAnswer.solutionID
                    }
                } else {
                    null
                }
                newSolutionInitAnswer = if (chosenSolution != null) {
                    val chosenExt = chosenSolution.answerExts?.firstOrNull {
                        it.answerID.toString() == chosenAnswer?.answerID
                    }
                    // If the saved answerID isn't among the chosen solution's answers, its first
                    // answer is used instead; for example, a saved answer 42 missing from answers
                    // [7, 9] gives initAnswerId 7.
                    if (chosenExt != null) {
                        initAnswerId = chosenExt.answerID
                    } else {
                        chosenSolution.answerExts?.firstOrNull()?.let { initAnswerId = it.answerID }
                    }
                    AnswerWrapper(chosenSolution, initAnswerId, CreateScene.SOLVE)
                } else {
                    question.solutions?.firstOrNull()?.let { firstSolution ->
                        firstSolution.answerExts?.firstOrNull()?.let { initAnswerId = it.answerID }
                        AnswerWrapper(firstSolution, initAnswerId, CreateScene.SOLVE)
                    }
                }
                AppLoggerHolder.d("NewSolutionHandler", "call initCurAnswer\uff0c curAnswer: $newSolutionInitAnswer")
                // The flag is set only when an answer was found, so a question without solutions
                // leaves it false and the next emission tries again.
                newSolutionHandler.hasInitCurAnswer = newSolutionInitAnswer != null
            } else {
                // An answer already shown on the view model counts as initialised, so no initial
                // answer is pushed over it.
                if (newSolutionHandler.viewModel.currentQuestion != null) {
                    newSolutionHandler.hasInitCurAnswer = true
                }
                newSolutionInitAnswer = null
            }

            if (newSolutionInitAnswer != null) {
                val keyState = newSolutionInitAnswer.solution.toUIState()
                // Selected and LiveTutorKey solutions start in a finished stage, while a solution
                // with no model selection takes its stage from the current tutor answer status.
                val initStage = when (keyState) {
                    is UIState.Normal.ModelKeyState.Selected, UIState.Normal.ModelKeyState.LiveTutorKey ->
                        ModelStageState.ModelStage.FinishStage(model.source.isFromHistory(), "initCurAnswer")
                    UIState.Normal.ModelKeyState.NoModelSelection ->
                        TutorAnswerStatusMapper.toModelStage(model.tutorAnswerHandler.getTutorAnswerStatus(question))
                }
                // This second update replaces the curAnswer written by the main update above with
                // the initial answer and sets the stage for its key.
                model.innerUiState.update {
                    it.copy(
                        answerData = it.answerData.copy(curAnswer = newSolutionInitAnswer),
                        modelStageState = it.modelStageState.copy(keyState, initStage)
                    )
                }
                // The get_chunk_data stage is marked for every initial solution except type 6.
                if (newSolutionInitAnswer.solution.solutionType != 6) {
                    model.stageTracer.mark("get_chunk_data")
                }
            }

            val bookmarkHandler = model.bookmarkHandler
            // The bookmark relation is requested on every non-null emission using the view model's
            // current question id, and the result is delivered through GetBookmarkCallback.
            val bookmarkRelReq = PB_EI_Bookmark.GetQuestionBookmarkRelReq()
            bookmarkRelReq.questionID = bookmarkHandler.viewModel.currentQuestionId()
            Pb_I_Service.getQuestionBookmarkRelAsync(bookmarkRelReq, GetBookmarkCallback(bookmarkHandler))

            val proSolveHandler = model.proSolveHandler
            // Once hasProSolution is true, later emissions skip this scan; within one scan, every
            // solution carrying the matching solve model key sets the flag and sends
            // ProSolveEvent.
            if (!proSolveHandler.hasProSolution) {
                question.solutions?.forEach { solution ->
                    if ("gauth_ai_pro" == solution.userSolutionSetting?.solveModelKey) {
                        proSolveHandler.hasProSolution = true
                        proSolveHandler.onEvent(ProSolveEvent)
                    }
                }
            }

            // RateManager holds a single question id, so the most recently emitted question
            // replaces any earlier one.
            RateManager.questionId = question.questionId

            // Links this request's key to the question id in the photo search service.
            PhotoSearchServiceProxy.bindQuestionIDAndOriginalImage(model.requester.requestKey, question.questionId.toString())
        }
    }
}
