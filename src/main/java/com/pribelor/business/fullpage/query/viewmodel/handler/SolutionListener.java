/*
 * Callback contract for solution progress: streamed solution text with a finished flag, the
 * complete Solution message, and separate events for a solution type being changed and being
 * selected.
 */
package com.pribelor.business.fullpage.query.viewmodel.handler;

import com.welsato.h.model_question.proto.MODEL_QUESTION;
import com.welsato.h.question.proto.PB_QUESTION;

import org.jetbrains.annotations.NotNull;

public interface SolutionListener {
    void onSolutionUpdated(@NotNull String solutionStr, boolean isFinished);

    void onSolutionReceived(@NotNull PB_QUESTION.Solution solution);

    void onSolutionTypeChanged(@NotNull MODEL_QUESTION.SolutionType solutionType);

    void onSolutionTypeSelected(@NotNull MODEL_QUESTION.SolutionType solutionType);
}
