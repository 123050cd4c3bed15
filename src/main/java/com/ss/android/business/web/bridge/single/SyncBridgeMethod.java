/*
 * Contract for a bridge method handled synchronously from the context, namespace and raw parameter
 * string, with no result returned.
 */
package com.ss.android.business.web.bridge.single;

import com.bytedance.sdk.bridge.model.IBridgeContext;

import org.jetbrains.annotations.NotNull;

public interface SyncBridgeMethod {
    void handle(@NotNull IBridgeContext iBridgeContext, @NotNull String namespace, @NotNull String jsParams);
}
