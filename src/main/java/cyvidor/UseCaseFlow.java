/*
 * Parameterized use case whose suspending execute takes input and a Continuation and yields a Flow
 * of UseCaseResult values.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult;

public interface UseCaseFlow<InputParams, DATA, ERROR> {
   Object execute(InputParams params, @NotNull Continuation<? super Flow<? extends UseCaseResult<DATA, ERROR>>> continuation);
}
