/*
 * Holds process-wide coroutine objects created once when the class loads: a scope on the default
 * dispatcher backed by a SupervisorJob, and two separate CompletableDeferred<Unit> values that can
 * be completed independently.
 */
package com.ss.android.business.sdk.npth;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import org.jetbrains.annotations.NotNull;

public final class CoroutineHolder {
    @NotNull
    public static final CoroutineScope appScope;
    @NotNull
    public static final CompletableDeferred<Unit> reportChannel;
    @NotNull
    public static final CompletableDeferred<Unit> reportChannelBackup;

    static {
        // All three are built once when the class loads. Each report channel comes from its own
        // CompletableDeferred() call.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(SupervisorKt.SupervisorJob(null)));
        // Because of the SupervisorJob, a failing child coroutine does not cancel its siblings or
        // the scope itself.
        appScope = scope;
        reportChannel = CompletableDeferredKt.CompletableDeferred(null);
        reportChannelBackup = CompletableDeferredKt.CompletableDeferred(null);
    }
}
