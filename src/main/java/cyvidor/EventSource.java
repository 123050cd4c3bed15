/*
 * Coroutine lookup of a TraceLog by a long id plus a parameter, alongside read access to a
 * ValueRef.
 */
package cyvidor;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface EventSource {

    Object getById(long id, @NotNull Object param, @NotNull Continuation<? super TraceLog> continuation);

    @NotNull
    ValueRef getValue();
}
