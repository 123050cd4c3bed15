/*
 * Contract for starting a PageQuestionSolveRequest as a coroutine Job that runs the given block,
 * plus cancel.
 */
package com.pribelor.business.fullpage.pagesolve.data;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

public interface PageSolveRequestLauncher {
    @NotNull
    Job launch(@NotNull PageQuestionSolveRequest request, @NotNull Function2 block);

    void cancel();
}
