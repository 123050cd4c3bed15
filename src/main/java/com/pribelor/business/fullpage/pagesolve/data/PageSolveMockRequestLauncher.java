/*
 * Contract for starting a PageSolveRequest as a coroutine Job that runs the given block, and for
 * cancelling it.
 */
package com.pribelor.business.fullpage.pagesolve.data;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

public interface PageSolveMockRequestLauncher {
    @NotNull
    Job launch(@NotNull PageSolveRequest pageSolveRequest, @NotNull Function2 block);

    void cancel();
}
