/*
 * Declares how a page question's query view model is built from its id and shared solve state, and
 * how a solve outcome is recorded.
 */
package com.pribelor.business.fullpage.pagesolve.ui;

import com.pribelor.business.fullpage.pagesolve.data.PageSolveStateHolder;

import org.jetbrains.annotations.NotNull;

public interface PageQuestionQueryFactory
{
    QueryResultPageQuestionViewModel createQueryViewModel(@NotNull String pageQuestionId, @NotNull PageSolveStateHolder pageSolveStateHolder);

    void updateSolveStatus(@NotNull String pageQuestionId, boolean success);
}
