/*
 * Adapts a HybridKitView to the ReloadCallback interface, so calling reload() here goes straight
 * to reload() on the view captured at construction.
 */
package com.bytedance.hybrid.spark.page;

import com.bytedance.hybrid.spark.api.ReloadCallback;

import app.common.HybridKitView;

public final class PageReloadTask implements ReloadCallback {
    public final HybridKitView reloadTarget;

    @Override
    public final void reload() {
        reloadTarget.reload();
    }

    public PageReloadTask(HybridKitView reloadTarget2) {
        super();
        this.reloadTarget = reloadTarget2;
    }
}
