package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum PB_EI_CHAT$ChatStatus {
    @NameAlias("0")
    CS_Unknown(0),
    @NameAlias("10")
    CS_Normal(10),
    @NameAlias("11")
    CS_Delete(11),
    @NameAlias("12")
    CS_Hidden(12),
    UNRECOGNIZED(-1);

    private final int value;

    private PB_EI_CHAT$ChatStatus(int value) {
        this.value = value;
    }

    /**
     * Only 0, 10, 11 and 12 map to constants. Anything else, such as 1 or -1, yields null, never
     * UNRECOGNIZED.
     */
    public static PB_EI_CHAT$ChatStatus findByValue(int value) {
        if (value != 0) {
            if (value != 10) {
                if (value != 11) {
                    if (value != 12)
                        return null;
                    return CS_Hidden;
                }
                return CS_Delete;
            }
            return CS_Normal;
        }
        return CS_Unknown;
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED)
            return this.value;
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
