package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Wire numbers are 0 and 1. UNRECOGNIZED stands for any other number and has no number of its own.
 */
@RpcKeep
public enum PB_User$PERMISSION_TYPE {
    @NameAlias("0")
    PERMISSION_TYPE_NOT_USED(0),
    @NameAlias("1")
    HOMEWORK_READ_ANSWER(1),
    UNRECOGNIZED(-1);
    
    private final int value;

    PB_User$PERMISSION_TYPE(int value) {
        this.value = value;
    }

    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Any value other than 0 or 1 returns null, not UNRECOGNIZED.
     */
    public static PB_User$PERMISSION_TYPE findByValue(int value) {
        if (value == 0) {
            return PERMISSION_TYPE_NOT_USED;
        }
        if (value != 1) {
            return null;
        }
        return HOMEWORK_READ_ANSWER;
    }
}
