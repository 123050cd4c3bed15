/*
 * Contract for a bridge method that answers asynchronously. handle receives the bridge context,
 * the namespace and the raw parameter string, and a Continuation that receives the BridgeResult.
 * It may throw JSONException.
 */
package com.ss.android.business.web.bridge.single;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import kotlin.coroutines.Continuation;

public interface AsyncBridgeMethod {
    Object handle(@NotNull IBridgeContext iBridgeContext, @NotNull String namespace, @NotNull String jsParams, @NotNull Continuation<? super BridgeResult> continuation) throws JSONException;
}
