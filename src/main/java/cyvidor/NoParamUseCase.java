/*
 * Use case that runs without input; its UseCaseResult, typed by DATA and ERROR, is delivered
 * through the Continuation.
 */
package cyvidor;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import ttp.orbu.sdk.app.domain.usecase.UseCaseResult;

public interface NoParamUseCase<DATA, ERROR> {

    Object execute(@NotNull Continuation<? super UseCaseResult<DATA, ERROR>> continuation);
}
