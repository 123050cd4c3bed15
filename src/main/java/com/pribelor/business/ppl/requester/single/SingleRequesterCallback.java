/*
 * Declares the callbacks a single requester fires for solve events, covering start and error,
 * analysis progress, query sources and answer checks, stem descriptions, questions, solutions and
 * chunks. Several callbacks also carry the PbModelKey of the model the event belongs to.
 */
package com.pribelor.business.ppl.requester.single;

import com.welsato.h.model_question.proto.MODEL_QUESTION;
import com.welsato.h.question.proto.PB_QUESTION;
import com.welsato.h.solve_event.proto.SOLVE_EVENT;
import com.ss.android.service.idladdtionaldef.PbModelKey;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * SingleRequester 的事件回调
 */
public interface SingleRequesterCallback {
    void onStart(@NotNull PbModelKey pbModelKey);

    /**
     * Chunk 事件，包含分析阶段信息
     */
    void onAnalysisPhases(SOLVE_EVENT.Chunk chunk, List<MODEL_QUESTION.AnalysisPhase> list);
    void onAnalysisStart(@NotNull PbModelKey pbModelKey, @NotNull SOLVE_EVENT.EventAnalysis eventAnalysis);

    void onAnalysisEnd(@NotNull PbModelKey pbModelKey, @NotNull SOLVE_EVENT.EventAnalysis eventAnalysis);
    void onQuerySource(@NotNull PbModelKey pbModelKey, @NotNull SOLVE_EVENT.EventQuerySource eventQuerySource);

    void onCheckAnswer(@NotNull SOLVE_EVENT.EventCheckAnswer eventCheckAnswer);

    /**
     * 题干描述事件
     */
    void onStemDesc(MODEL_QUESTION.StemDesc stemDesc);
    void onSolution(PB_QUESTION.Solution solution);

    void onQuestion(@NotNull PbModelKey pbModelKey, PB_QUESTION.Question question);

    /**
     * Receives a chunk together with a solution, and neither argument is marked non-null.
     */
    void onChunk(PB_QUESTION.Solution solution, SOLVE_EVENT.Chunk chunk);
    /**
     * Errors arrive only as a non-null string, with no model key attached.
     */
    void onError(@NotNull String string2);
}
