/*
 * Callback for a hybrid kit view: onEvent receives the view, an event string and error info, and
 * onKitDestroy receives the destroyed view.
 */
package com.bytedance.lynx.hybrid.param;

import app.common.ErrorInfo;
import app.common.HybridKitView;

import org.jetbrains.annotations.NotNull;

public interface HybridEventListener {
    void onEvent(@NotNull HybridKitView hybridKitView, @NotNull String str, @NotNull ErrorInfo errorInfo);

    void onKitDestroy(@NotNull HybridKitView hybridKitView);
}
