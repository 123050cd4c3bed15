/*
 * Contract for a page-solve store that exposes page, questions, error and solve state as
 * StateFlows. It also tracks the current page id and each page's last solve time, and supports
 * saving, inserting records, reset and cache clearing.
 */
package com.pribelor.business.fullpage.pagesolve.data;

import java.util.List;

import kotlin.Unit;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface PageSolveRepository2 {
    long getLastSolveTime(@NotNull String pageId);

    @NotNull
    StateFlow getQuestionsFlow();

    Unit saveState(@NotNull PageSolveRequest pageSolveRequest);

    void clearCache();

    @NotNull
    StateFlow getErrorFlow();

    void setCurrentPageId(@NotNull String pageId);

    @NotNull
    StateFlow getPageFlow();

    long insertPageRecord(Long recordId, @NotNull List list);

    void reset();

    @NotNull
    StateFlow getSolveStateFlow();
}
