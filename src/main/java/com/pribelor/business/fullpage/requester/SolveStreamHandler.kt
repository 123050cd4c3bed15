/*
 * Receives the callbacks of one streaming solve request and writes each event into the shared
 * state of the QuestionSSERequester it was built with. onModelKey resets the chunk and solution
 * values and marks thinking as begun for the key. It also replaces mainSolveState and
 * analysisState with new stores over the requester's solution and shortcut lists. Later source,
 * question and analysis callbacks reach those stores through null-safe calls, so they are skipped
 * while a store is null. The remaining events patch the solution held in questionState, found by
 * solution ID, or forward to requester methods.
 */
package com.pribelor.business.fullpage.requester

import com.pribelor.business.ppl.query.uilayer.contract.CreateScene
import com.pribelor.business.fullpage.requester.single.SingleRequestListener
import com.welsato.h.model_question.proto.MODEL_QUESTION.AnalysisPhase
import com.welsato.h.model_question.proto.MODEL_QUESTION.LLMAnalysis
import com.welsato.h.model_question.proto.MODEL_QUESTION.StemDesc
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventAnalysis
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventCheckAnswer
import com.welsato.h.solve_event.proto.SOLVE_EVENT.EventQuerySource
import com.ss.android.common.utility.extension.updateValue
import com.ss.android.service.idladdtionaldef.PbModelKey
import kotlinx.coroutines.flow.update
import logging.Logger
import copilot.sse.ReflectingStore
import copilot.sse.SourceStore

/**
 * Handle stream.
 */
class SolveStreamHandler(val viewModel: QuestionSSERequester) :
    SingleRequestListener {

    /**
     * Clears the previous chunk and solution first, then adds an unfinished, output-begun thinking
     * entry with empty data for this key, keeping other keys' entries.
     */
    override fun onModelKey(pbModelKey: PbModelKey) {
        viewModel.chunkState.updateValue(null)
        viewModel._solutionLiveData.updateValue(null)
        viewModel.mutableThinkingMap.update {
            val map = it.toMutableMap()
            map[pbModelKey] = QuestionSSERequester.ThinkingData(hasDone = false, beginOutput = true, data = mapOf())
            map
        }
        // Each model key gets a new store over the requester's shared solution list, seeded with
        // an empty source list for the key.
        viewModel.mainSolveState = SourceStore(
            tag = viewModel.getLogTag(),
            _allSource = viewModel.mutableSolutionList
        ).also {
            it.updateSource(pbModelKey = pbModelKey, source = listOf(), 0)
        }
        // The analysis store is likewise rebuilt over the shared shortcut list, with an empty,
        // not-ended entry for this key.
        viewModel.analysisState =
            ReflectingStore(
                tag = viewModel.getLogTag(),
                _allReflecting = viewModel.mutableShortcutList
            ).also {
                it.updateReflecting(
                    pbModelKey = pbModelKey,
                    data = listOf(),
                    end = false,
                    2
                )
            }
    }

    override fun onSessionId(data: String) {
        // The session ID string replaces the stream text value outright.
        viewModel.mutableStreamText.update { data }
    }

    override fun onSolutionChunk(solution: PB_QUESTION.Solution?, chunk: SOLVE_EVENT.Chunk?) {

        // The solution is refreshed before the chunk is streamed, and both are passed on even when
        // null.
        viewModel.refreshSolutionWhileStreaming(solution)
        viewModel.streamChunkOfCreate(chunk)
    }

    override fun onQuestion(pbModelKey: PbModelKey, question: PB_QUESTION.Question?) {
        val source =
            "[model solve] [SSE streaming] [FullQuestion]"
        // A null question skips the store and phase updates but still reaches mergeQuestion and
        // onQuestionUpdated.
        question?.let {
            viewModel.mainSolveState?.updateFromQuestion(
                pbModelKey = pbModelKey,
                question = it,
                2
            )
        }
        question?.let {
            viewModel.updateAnalysisPhases(it)
        }
        viewModel.mergeQuestion(question, true, source)
        viewModel.onQuestionUpdated()
    }

    override fun onSolutionReady(solution: PB_QUESTION.Solution?) {
        // Forwards the finished solution through the requester's companion helper, tagged with the
        // custom-solve scene.
        QuestionSSERequester.updateNewSolutionLiveData(
            viewModel,
            solution,
            CreateScene.CUSTOM_SOLVE
        )
    }

    /**
     * Stores the check result on the first answer extension of the solution whose string ID
     * matches; a missing ID, solution or extension leaves everything unchanged, and the info
     * object is created on first use.
     */
    override fun onCheckAnswer(checkAnswerResult: EventCheckAnswer) {
        val solutionID = checkAnswerResult.solutionID ?: return
        val questionState = viewModel.questionState
        // The edited object is assigned back to questionState.value, and a null value stays null.
        questionState.value = questionState.value?.apply {
            this.solutions?.find { solution ->
                solution.solutionIDStr == solutionID
            }?.apply {
                this.answerExts?.firstOrNull()?.apply {
                    if (this.checkAnswerInfo == null) {
                        this.checkAnswerInfo = PB_QUESTION.CheckAnswerInfo()
                    }
                    this.checkAnswerInfo?.checkAnswerResult = checkAnswerResult.checkAnswerResult
                    this.checkAnswerInfo?.originSolutionID = checkAnswerResult.originSolutionID
                }
            }
        }
    }

    override fun onQuerySource(pbModelKey: PbModelKey, source: EventQuerySource) {
        viewModel.mainSolveState?.apply {
            // Skipped when the source has no corpus list. The copied map replaces only this key's
            // entry before updateAllSource.
            source.solution?.queryCorpusList?.toList()?.apply {
                val map = allSource.value.toMutableMap()
                map[pbModelKey] = this
                updateAllSource(reason = 1, allSource = map)
            }
        }
    }

    override fun onStemDesc(stemDesc: StemDesc?) {
        // Without a key point nothing is updated, even when stemDesc itself is present.
        val keyPoint = stemDesc?.keyPoint ?: return
        viewModel.apply {
            //更新QuestionState里的stemDesc
           questionState.value?.stemDesc = stemDesc

            // 更新keyPointData信息
            _solutionLiveData.updateValue(
                KeyPointData(
                    keyPoint = keyPoint,
                    questionId = questionStateView.value?.questionId.toString()
                )
            )
        }
    }

    override fun onAnalysisPhases(chunk: SOLVE_EVENT.Chunk?, phaseList: List<AnalysisPhase>?) {
        Logger.d(viewModel.getLogTag(), "onGetAnalysis: ${chunk?.isDone}")
        chunk?.run {
            val solutionID = this.solutionID ?: return@run
            // Only a done chunk with content and a solution ID attaches the phases, so partial
            // chunks are only logged.
            if (this.isDone && !this.content.isNullOrEmpty()) {
                // The solution's ID goes through toString before being compared, and its first
                // answer extension gets a new LLMAnalysis that replaces any earlier one.
                viewModel.questionState.value?.solutions?.find { solution -> solution.solutionID.toString() == solutionID }?.apply {
                    this.answerExts?.firstOrNull()?.let {
                        it.llmAnalysis = LLMAnalysis().apply {
                            this.phaseList = phaseList
                        }
                    }
                }
            }

        }
    }

    override fun onAnalysis(pbModelKey: PbModelKey, reflecting: EventAnalysis) {
        // Each analysis event goes to the analysis store for this key and is skipped while
        // analysisState is null.
        viewModel.analysisState?.updateFromAnalysis(
            pbModelKey = pbModelKey,
            data = reflecting,
            3
        )
    }

    override fun onAnalysisEnd(pbModelKey: PbModelKey, analysis: EventAnalysis) {
        // The end event goes to the requester's handleEventAnalysis rather than to the analysis
        // store.
        viewModel.handleEventAnalysis(pbModelKey, analysis)
    }
}
