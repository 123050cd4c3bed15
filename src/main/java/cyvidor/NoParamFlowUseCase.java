/*
 * Parameterless use case whose suspending execute, seen from Java as a Continuation argument and
 * an Object return, yields a Flow of UseCaseResult.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import ttp.orbu.sdk.app.domain.usecase.UseCaseResult;

public interface NoParamFlowUseCase<DATA, ERROR> {
   Object execute(@NotNull Continuation<? super Flow<? extends UseCaseResult<DATA, ERROR>>> continuation);
}
