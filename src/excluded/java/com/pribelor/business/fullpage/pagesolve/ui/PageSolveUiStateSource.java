/*
 * Declares a page solve UI state source: callers observe state and events, send view actions
 * through dispatch, test selections with consume, and release it.
 */
package com.pribelor.business.fullpage.pagesolve.ui;

import kotlinx.coroutines.flow.p1_2;
import kotlinx.coroutines.flow.y1_2;

import org.jetbrains.annotations.NotNull;

import app.event3.QueryResultState;
import app.event3.SolutionSelection;
import app.dispatch.ViewAction;

public interface PageSolveUiStateSource
{
    @NotNull
    y1_2<QueryResultState> observeState();

    void dispatch(@NotNull ViewAction viewAction);

    @NotNull
    p1_2 observeEvents();

    boolean consume(SolutionSelection target);

    void release();
}
