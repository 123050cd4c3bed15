package com.ss.android.business.sdk.rpc;

import com.welsato.h.comm_base.proto.PB_Base;

import org.jetbrains.annotations.NotNull;

import network.rpc.NetworkRequest2;
import network.rpc.NetworkResponse;

public abstract class RpcHandler {
    public abstract void handle(PB_Base.BaseResp baseResp, @NotNull NetworkResponse response, @NotNull NetworkRequest2 request);
}
