/*
 * Callback contract for one solve request. It receives the session ID and model keys, the question
 * and its stem description, the query source, analysis events and phases, answer checks, and
 * solution content both chunk by chunk and once complete. Most callbacks carry a PbModelKey that
 * identifies which model produced the event.
 */
package com.pribelor.business.fullpage.requester.single;

import com.welsato.h.model_question.proto.MODEL_QUESTION;
import com.welsato.h.question.proto.PB_QUESTION;
import com.welsato.h.solve_event.proto.SOLVE_EVENT;
import com.ss.android.service.idladdtionaldef.PbModelKey;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SingleRequestListener {

    void onAnalysisEnd(@NotNull PbModelKey pbModelKey, @NotNull SOLVE_EVENT.EventAnalysis eventAnalysis);

    void onAnalysis(@NotNull PbModelKey pbModelKey, @NotNull SOLVE_EVENT.EventAnalysis eventAnalysis);

    /**
     * Unlike the other analysis callbacks, this one takes no model key, and neither of its
     * parameters is marked non-null.
     */
    void onAnalysisPhases(SOLVE_EVENT.Chunk chunk, List<MODEL_QUESTION.AnalysisPhase> phases);

    void onCheckAnswer(@NotNull SOLVE_EVENT.EventCheckAnswer eventCheckAnswer);

    void onModelKey(@NotNull PbModelKey pbModelKey);

    void onQuerySource(@NotNull PbModelKey pbModelKey, @NotNull SOLVE_EVENT.EventQuerySource eventQuerySource);

    void onQuestion(@NotNull PbModelKey pbModelKey, PB_QUESTION.Question question);

    void onSessionId(@NotNull String sessionID);

    void onSolutionChunk(PB_QUESTION.Solution solution, SOLVE_EVENT.Chunk chunk);

    void onSolutionReady(PB_QUESTION.Solution solution);

    void onStemDesc(MODEL_QUESTION.StemDesc stemDesc);
}
