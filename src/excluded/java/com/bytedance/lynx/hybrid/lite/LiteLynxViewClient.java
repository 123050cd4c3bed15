/*
 * Lynx view client that forwards two view callbacks to the LynxViewLifecycleListener registered as
 * a dependency in the kit view's hybrid context. i reports start and q reports stop, each passing
 * the kit view. The listener is looked up again on every call, and nothing happens when none is
 * registered.
 */
package com.bytedance.lynx.hybrid.lite;

import com.bytedance.lynx.hybrid.param.LynxViewLifecycleListener;
import com.zenlafen.tasm.LynxViewClient;

public final class LiteLynxViewClient extends LynxViewClient {
    public final LiteLynxKitView kitView;

    public LiteLynxViewClient(LiteLynxKitView liteLynxKitView) {
        this.kitView = liteLynxKitView;
    }

    @Override
    public final void i() {
        LynxViewLifecycleListener lynxViewLifecycleListener = kitView.getHybridContext().getDependency(LynxViewLifecycleListener.class);
        if (lynxViewLifecycleListener != null) {
            lynxViewLifecycleListener.onViewStart(kitView);
        }
    }

    @Override
    public final void q() {
        LynxViewLifecycleListener lynxViewLifecycleListener = kitView.getHybridContext().getDependency(LynxViewLifecycleListener.class);
        if (lynxViewLifecycleListener != null) {
            lynxViewLifecycleListener.onViewStop(kitView);
        }
    }
}
