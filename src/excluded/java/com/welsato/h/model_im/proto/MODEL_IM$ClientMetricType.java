package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum MODEL_IM$ClientMetricType {
    @NameAlias("0")
    COUNTER(0),
    @NameAlias("1")
    TIMER(1);

    private final int value;

    private MODEL_IM$ClientMetricType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Returns null for any value other than 0 or 1. Callers must handle that before dereferencing.
     */
    public static MODEL_IM$ClientMetricType findByValue(int value) {
        switch (value) {
            case 0:
                return COUNTER;
            case 1:
                return TIMER;
            default:
                return null;
        }
    }
}
