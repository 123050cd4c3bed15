/*
 * Receives three view lifecycle points, start, pre-draw and stop, each given the hybrid kit view.
 */
package com.bytedance.lynx.hybrid.param;

import app.common.HybridKitView;

import org.jetbrains.annotations.NotNull;

public interface LynxViewLifecycleListener {
    void onViewStart(@NotNull HybridKitView hybridKitView);

    void onViewPreDraw(@NotNull HybridKitView hybridKitView);

    void onViewStop(@NotNull HybridKitView hybridKitView);
}
