/*
 * Receives model data events: solution type changes, appended content with a flag, and loaded
 * solutions. It also lets the solution type be set directly, and QueryResultViewModelApi builds on
 * it.
 */
package com.pribelor.business.ppl.query.viewmodel.handler;

import com.welsato.h.model_question.proto.MODEL_QUESTION;
import com.welsato.h.question.proto.PB_QUESTION;

import org.jetbrains.annotations.NotNull;

/**
 * 接收 QueryResultVM 中模型数据相关事件的接口。
 */
public interface QueryResultHandler {
    void onSolutionTypeChanged(@NotNull MODEL_QUESTION.SolutionType solutionType);

    void appendContent(@NotNull String string2, boolean bl);

    void onSolutionLoaded(@NotNull PB_QUESTION.Solution solution);

    void setSolutionType(@NotNull MODEL_QUESTION.SolutionType solutionType);
}
