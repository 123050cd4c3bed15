/*
 * Abstract base for handlers that receive an RPC's decoded base response together with its
 * transport result and request.
 */
package com.ss.android.business.sdk.rpc;

import com.bytedance.rpc.transport.TransportRequest;
import com.bytedance.rpc.transport.TransportResult;
import com.welsato.h.comm_base.proto.PB_Base;

import org.jetbrains.annotations.NotNull;

public abstract class RpcHandler {
    public abstract void handleResult(PB_Base.BaseResp baseResp, @NotNull TransportResult response, @NotNull TransportRequest request);
}
