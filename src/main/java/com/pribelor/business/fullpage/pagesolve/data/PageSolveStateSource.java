/*
 * Exposes one read-only StateFlow of page-solve state to observers.
 */
package com.pribelor.business.fullpage.pagesolve.data;

import kotlinx.coroutines.flow.StateFlow;

import org.jetbrains.annotations.NotNull;

public interface PageSolveStateSource {
    @NotNull
    StateFlow getStateFlow();
}
