/*
 * Bridges a one-shot RxJava RPC observable into a suspending call, with the subscription made on
 * the IO scheduler.
 */
@file:JvmName("IdlVoiceRecognitionServiceKt")

package com.ss.android.business.init

import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import io.reactivex.schedulers.Schedulers

// Suspends until the RPC emits its single result; the subscription is disposed when the coroutine is cancelled.
suspend fun <T> awaitCancellableRpc(
    observable: Observable<T>
): T = suspendCancellableCoroutine { continuation ->
    val disposable = SerialDisposable()
    // This is registered before subscribing, so a cancellation disposes the subscription even if
    // it is set afterwards.
    continuation.invokeOnCancellation { disposable.dispose() }
    disposable.set(
        observable.singleOrError().subscribeOn(Schedulers.io()).subscribe(
            { value ->
                if (continuation.isActive) {
                    // The isActive check skips resuming after cancellation. singleOrError sends an
                    // empty or multi-item stream to the error branch.
                    continuation.resume(value)
                }
            },
            { error ->
                if (continuation.isActive) {
                    continuation.resumeWithException(error)
                }
            }
        )
    )
}
