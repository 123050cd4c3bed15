package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum PB_User$BizSource {
    @NameAlias("0")
    BizSource_Unknown(0),
    @NameAlias("1")
    BizSource_Web(1),
    UNRECOGNIZED(-1);
    
    private final int value;

    PB_User$BizSource(int value) {
        this.value = value;
    }

    /**
     * Only 0 and 1 map to constants. Every other number returns null, never UNRECOGNIZED.
     */
    public static PB_User$BizSource findByValue(int value) {
        if (value == 0) {
            return BizSource_Unknown;
        }
        if (value != 1) {
            return null;
        }
        return BizSource_Web;
    }

    public final int getValue() {
        // The -1 of UNRECOGNIZED is never handed out, and asking for it throws.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
