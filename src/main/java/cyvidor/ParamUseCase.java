/*
 * Use case that takes one InputParams value and delivers a UseCaseResult, typed by DATA and ERROR,
 * through the Continuation.
 */
package cyvidor;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import ttp.orbu.sdk.app.domain.usecase.UseCaseResult;

public interface ParamUseCase<InputParams, DATA, ERROR> {

    Object execute(InputParams params, @NotNull Continuation<? super UseCaseResult<DATA, ERROR>> continuation);
}
