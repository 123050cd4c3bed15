/*
 * Posts a map sample as a coroutine call that yields a map reply, and exposes a ValueHolder.
 */
package cyvidor;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface SampleUploader {

    Object postSample(@NotNull Map<String, ? extends Object> map, @NotNull Continuation<? super Map<String, ? extends Object>> continuation);

    @NotNull
    ValueHolder getValue();
}
