/*
 * Exposes the scope of a wrapped ScopeProvider as the hybrid bridge, so a caller asking for a
 * bridge gets whatever that provider currently returns.
 */
package bridge.adapter;

import app.common.ScopeProvider;

import com.bytedance.lynx.hybrid.service.impl.c_2;

import hybrid2.HybridBridge;
import hybrid2.LynxBridgeProvider;

public final class LynxBridgeAdapter extends c_2 implements LynxBridgeProvider {

    public final ScopeProvider delegate;

    public LynxBridgeAdapter(ScopeProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final HybridBridge getBridge() {
        // A null delegate yields a null bridge instead of throwing.
        return delegate != null ? delegate.getScope() : null;
    }
}
