package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum PB_User$UserEventType {
    /**
     * The numbers given to the constructor are what getValue returns and what findByValue matches.
     */
    @NameAlias("0")
    INVALID_EVENT(0),
    @NameAlias("1")
    VIEW_COLLECTION_GRADE_POPUP(1),
    UNRECOGNIZED(-1);

    private final int value;

    private PB_User$UserEventType(int value) {
        this.value = value;
    }

    public final int getValue() {
        // UNRECOGNIZED has no number of its own; its -1 is never returned.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }

    public static PB_User$UserEventType findByValue(int value) {
        switch(value) {
            case 0:
                return INVALID_EVENT;
            case 1:
                return VIEW_COLLECTION_GRADE_POPUP;
            // Unknown numbers map to null, never to UNRECOGNIZED, so callers must check for null.
            default:
                return null;
        }
    }
}
