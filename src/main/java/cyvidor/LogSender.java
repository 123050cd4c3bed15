/*
 * Contract for sending log parameters as a Kotlin suspend call whose outcome is a TTPResult
 * carrying no value.
 */
package cyvidor;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import ttp.orbu.sdk.app.domain.usecase.TTPResult;
import ttp.orbu.sdk.logging.LogParams;

public interface LogSender {
    Object send(@NotNull LogParams logParams, @NotNull Continuation<? super TTPResult<Unit>> continuation);
}
