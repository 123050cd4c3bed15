package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum SOLVE_EVENT$RetryType {
    @NameAlias("0")
    RT_Forbidden(0),
    @NameAlias("1")
    RT_Allow(1),
    UNRECOGNIZED(-1);

    private final int value;

    /**
     * Unknown numbers return null, not UNRECOGNIZED, so callers must handle null.
     */
    public static SOLVE_EVENT$RetryType findByValue(int value) {
        switch(value) {
            case 0:
                return RT_Forbidden;
            case 1:
                return RT_Allow;
            default:
                return null;
        }
    }

    /**
     * Throws for UNRECOGNIZED, because findByValue never maps -1 back to it.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }

    private SOLVE_EVENT$RetryType(int value) {
        this.value = value;
    }
}
