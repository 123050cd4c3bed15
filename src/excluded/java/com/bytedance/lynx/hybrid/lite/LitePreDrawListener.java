/*
 * Pre-draw hook that reports onViewPreDraw with the kit view, but only when the kit view's hybrid
 * context holds a LynxViewLifecycleListener dependency.
 */
package com.bytedance.lynx.hybrid.lite;

import android.view.ViewTreeObserver;

import com.bytedance.lynx.hybrid.param.LynxViewLifecycleListener;

public final class LitePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final LiteLynxKitView kitView;

    public LitePreDrawListener(LiteLynxKitView liteLynxKitView) {
        this.kitView = liteLynxKitView;
    }

    @Override
    public final boolean onPreDraw() {
        LynxViewLifecycleListener lynxViewLifecycleListener = this.kitView.getHybridContext().getDependency(LynxViewLifecycleListener.class);
        if (lynxViewLifecycleListener != null) {
            lynxViewLifecycleListener.onViewPreDraw(this.kitView);
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}
