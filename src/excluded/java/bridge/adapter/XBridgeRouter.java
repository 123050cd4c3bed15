/*
 * Declares how a bridge component exposes its non-null registry and hands back a router for one
 * incoming bridge call.
 */
package bridge.adapter;

import app.share.context.BridgeRegistry;

import com.bytedance.sdk.xbridge.protocol.entity.BridgeCall;

import org.jetbrains.annotations.NotNull;

public interface XBridgeRouter {

    @NotNull
    BridgeRegistry getBridgeContext();

    BridgeRouter handleBridgeCall(@NotNull BridgeCall bridgeCall);
}
