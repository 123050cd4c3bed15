package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum MODEL_IM$ChannelStatus {
    @NameAlias("0")
    CHANNEL_STATUS_NOT_USED(0),
    @NameAlias("1")
    ONLINE(1),
    @NameAlias("2")
    OFFLINE(2);

    private final int value;

    private MODEL_IM$ChannelStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Returns null rather than throwing for any value outside 0 to 2, so callers must check the
     * result before using it.
     */
    public static MODEL_IM$ChannelStatus findByValue(int value) {
        switch (value) {
            case 0:
                return CHANNEL_STATUS_NOT_USED;
            case 1:
                return ONLINE;
            case 2:
                return OFFLINE;
            default:
                return null;
        }
    }
}
