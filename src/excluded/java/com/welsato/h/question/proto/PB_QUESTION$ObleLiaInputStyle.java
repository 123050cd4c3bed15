package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum PB_QUESTION$ObleLiaInputStyle {
    @NameAlias("0")
    Default(0),
    @NameAlias("1")
    ImageAndTextV1(1),
    UNRECOGNIZED(-1);

    private final int value;

    private PB_QUESTION$ObleLiaInputStyle(int value) {
        this.value = value;
    }

    /**
     * Throws for UNRECOGNIZED instead of returning -1.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    /**
     * Only 0 and 1 map to constants. Every other number, -1 included, gives null.
     */
    public static PB_QUESTION$ObleLiaInputStyle findByValue(int value) {
        if (value == 0) {
            return Default;
        }
        if (value != 1) {
            return null;
        }
        return ImageAndTextV1;
    }
}
