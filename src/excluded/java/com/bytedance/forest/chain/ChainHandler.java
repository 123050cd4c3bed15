/*
 * Declares one handler step that takes buffer metadata and a response, reports through a callback,
 * and returns a boolean to its caller.
 */
package com.bytedance.forest.chain;

import com.bytedance.forest.model.ForestBufferMeta;
import com.bytedance.forest.model.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface ChainHandler {
    
    boolean handle(@NotNull ForestBufferMeta forestBufferMeta, @NotNull Response response, @NotNull Function1<? super Response, Unit> callback);
}
