package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Scenes 0 and 1 on the wire. UNRECOGNIZED has no wire number.
 */
@RpcKeep
public enum PB_User$RateLimitScene {
    @NameAlias("0")
    INVALID(0),
    @NameAlias("1")
    NEW_QUESTION(1),
    UNRECOGNIZED(-1);
    
    private final int value;

    PB_User$RateLimitScene(int value) {
        this.value = value;
    }

    /**
     * For UNRECOGNIZED this throws; the stored -1 is never returned.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Any value other than 0 or 1 gives null.
     */
    public static PB_User$RateLimitScene findByValue(int value) {
        if (value == 0) {
            return INVALID;
        }
        if (value != 1) {
            return null;
        }
        return NEW_QUESTION;
    }
}
