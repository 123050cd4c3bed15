package cyvidor;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import ttp.orbu.sdk.app.domain.usecase.TTPResult;

/**
 * Runs a suspending Retrofit call and wraps its Response as a TTPResult.
 */
public interface RequestExecutor {
   <DATA> Object executeRequest(@NotNull Function1<? super Continuation<? super Response<DATA>>, ?> request, @NotNull Continuation<? super TTPResult<DATA>> continuation);
}
