package com.pribelor.business.ppl.requester

import com.pribelor.business.ppl.query.uilayer.contract.CreateScene
import com.pribelor.business.ppl.requester.single.SingleRequesterCallback
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.solve_event.proto.SOLVE_EVENT
import com.ss.android.common.utility.extension.updateValue
import com.ss.android.service.idladdtionaldef.PbModelKey
import kotlinx.coroutines.flow.update
import logging.Logger
import copilot.sse.ReflectingStore
import copilot.sse.SourceStore

/**
 * 解题流程请求回调处理
 */
class SolveStreamHandler(
    val requester: QuestionSSERequester,
) : SingleRequesterCallback {
    override fun onStart(pbModelKey: PbModelKey) {
        // Clears the previous stream's chunk and key point before new events arrive.
        requester.chunkLiveData.updateValue(null)
        requester.mutableKeyPointLiveData.updateValue(null)

        // Replaces only this key's entry and keeps the entries of other keys, so each stream start
        // resets its own tab's thinking state.
        requester.mutableReflectingFlow.update { it.toMutableMap().apply { this[pbModelKey] = QuestionSSERequester.ThinkingData(false, data = emptyMap(), true) } }

        // A fresh store per start keeps sources from an earlier stream from carrying over.
        requester.sourceStore = SourceStore(requester.getLogTag(), requester.mutableThinkingFlow)
        requester.sourceStore?.updateSource(pbModelKey, emptyList(), 0)
        requester.reflectingStore = ReflectingStore(requester.getLogTag(), requester.mutableCopilotFlow)
        requester.reflectingStore?.updateReflecting(pbModelKey, emptyList(), end = false, reason = 2)
    }

    override fun onError(data: String) {
        requester.mutableTitleFlow.update {
            data
        }
    }

    override fun onChunk(solution: PB_QUESTION.Solution?, chunk: SOLVE_EVENT.Chunk?) {
        requester.refreshSolution(solution)
        requester.onStreamChunk(chunk)
    }

    override fun onQuestion(pbModelKey: PbModelKey, question: PB_QUESTION.Question?) {
        // A null question skips the source and phase updates, but mergeQuestion is still called
        // with it.
        question?.let { requester.sourceStore?.updateFromQuestion(pbModelKey, it, reason = 2) }
        question?.let { requester.updateAnalysisPhases(it) }
        requester.mergeQuestion(question, true, "[model solve] [SSE streaming] [FullQuestion]")
        requester.onQuestionUpdated()
    }

    override fun onSolution(solution: PB_QUESTION.Solution?) {
        requester.updateNewSolutionLiveData(solution, scene = CreateScene.CUSTOM_SOLVE)
    }

    override fun onCheckAnswer(checkAnswerResult: SOLVE_EVENT.EventCheckAnswer) {
        // Events without a solution ID are dropped.
        val originSolutionID = checkAnswerResult.solutionID ?: return

        requester.questionLiveData.value = (
            requester.questionLiveData.value?.apply {
                // Only the first answerExt of the matching solution gets the result; if nothing
                // matches, no field changes.
                solutions?.find { it.solutionIDStr == originSolutionID }?.answerExts?.firstOrNull()?.let {
                    it.checkAnswerInfo = it.checkAnswerInfo
                        ?: PB_QUESTION.CheckAnswerInfo()
                    it.checkAnswerInfo?.checkAnswerResult = checkAnswerResult.checkAnswerResult
                    it.checkAnswerInfo?.originSolutionID = checkAnswerResult.originSolutionID
                }
            }
        )
    }

    override fun onQuerySource(pbModelKey: PbModelKey, source: SOLVE_EVENT.EventQuerySource) {
        // Sources that arrive before onStart has created a store are ignored.
        requester.sourceStore?.let { store ->
            source.solution?.queryCorpusList?.toList()?.let {
                store.updateAllSource(
                    1,
                    store.allSource.value.toMutableMap().apply {
                        // Replaces the list for this key only; other keys keep their sources.
                        this[pbModelKey] = it
                    }
                )
            }
        }
    }

    override fun onStemDesc(stemDesc: MODEL_QUESTION.StemDesc?) {
        // Without a keyPoint the whole stemDesc is ignored, not just the key point.
        val key = stemDesc?.keyPoint ?: return

        requester.questionLiveData.value?.stemDesc = stemDesc

        requester.mutableKeyPointLiveData.updateValue(
            KeyPointData(
                key,
                requester.questionView.value?.questionId.toString()
            )
        )
    }

    override fun onAnalysisPhases(chunk: SOLVE_EVENT.Chunk?, phaseList: List<MODEL_QUESTION.AnalysisPhase>?) {
        Logger.d(requester.getLogTag(), "onGetAnalysis: ${chunk?.isDone}")
        // Acts only on the finished chunk that carries a solution ID and non-empty content.
        if (chunk?.isDone != true || chunk.solutionID.isNullOrEmpty()) return
        val originSolutionID = chunk.solutionID ?: return
        if (chunk.content.isNullOrEmpty()) return

        requester.questionLiveData.value?.solutions?.find { it.solutionID.toString() == originSolutionID }
            ?.answerExts?.firstOrNull()?.let { answerExt ->
                MODEL_QUESTION.LLMAnalysis().apply {
                    this.phaseList = phaseList
                    answerExt.llmAnalysis = this
                }
            }
    }

    override fun onAnalysisStart(pbModelKey: PbModelKey, reflecting: SOLVE_EVENT.EventAnalysis) {
        requester.reflectingStore?.updateFromAnalysis(pbModelKey, reflecting, reason = 3)
    }

    override fun onAnalysisEnd(pbModelKey: PbModelKey, analysis: SOLVE_EVENT.EventAnalysis) {
        requester.handleAnalysisEvent(pbModelKey, analysis)
    }
}
