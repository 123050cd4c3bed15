/*
 * Lets a suspending caller fail with an exception. It hands u0_2.a.g1 the continuation's context
 * and a Runnable that resumes the continuation with a failed Result, then returns the suspension
 * marker so the caller waits for that resumption.
 */
package com.bytedance.retrofit2;

import coroutine.CoroutineUtils;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.u0_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CoroutineResumer {
  // Resumes the intercepted continuation with the exception on a dispatcher and reports suspension.
  @Nullable public static final Object resumeWithException(@NotNull final Exception exception, @NotNull final Continuation<?> continuation) {
    u0_2.a.g1(continuation.getContext(), new Runnable() {
      @Override
      public final void run() {
        // Interception makes the resumption go through the context's interceptor rather than
        // straight on whichever thread runs this Runnable.
        Continuation target = IntrinsicsKt.intercepted(continuation);
        Result.Companion companion = Result.Companion;
        target.resumeWith(Result.constructor_impl(ResultKt.createFailure(exception)));
      }
    });
    Object result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      CoroutineUtils.probeSuspended(continuation);
    }
    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }
}
