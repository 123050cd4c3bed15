/*
 * Builds one shared static handler list when the class loads, from an AccountExpireHandler and a
 * NetworkTrackHandler.
 */
package com.ss.android.business.sdk.rpc;

import java.util.ArrayList;

import kotlin.collections.x_2;

import org.jetbrains.annotations.NotNull;

public final class RpcHandlers {
    @NotNull
    public static final ArrayList<RpcHandler> handlers;

    static {
        ArrayList<RpcHandler> list = x_2.c(new RpcHandler[]{new AccountExpireHandler(), new NetworkTrackHandler()});
        handlers = list;
    }
}
