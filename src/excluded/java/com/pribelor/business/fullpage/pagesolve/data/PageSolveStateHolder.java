package com.pribelor.business.fullpage.pagesolve.data;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

/**
 * getCurrent carries no NotNull mark, unlike getState, so treat it as possibly null.
 */
public interface PageSolveStateHolder {
    PagePassthroughSseRequester getCurrent();

    @NotNull
    StateFlow getState();
}
