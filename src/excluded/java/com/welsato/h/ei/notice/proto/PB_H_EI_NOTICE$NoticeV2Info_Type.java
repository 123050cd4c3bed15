package com.welsato.h.ei.notice.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum PB_H_EI_NOTICE$NoticeV2Info_Type {
    @NameAlias("0")
    Unknown(0),
    @NameAlias("201")
    FeedbackReply(201),
    UNRECOGNIZED(-1);
    
    private final int value;

    PB_H_EI_NOTICE$NoticeV2Info_Type(int value) {
        this.value = value;
    }

    /**
     * Yields null, never UNRECOGNIZED, for any number other than 0 and 201, including -1.
     */
    public static PB_H_EI_NOTICE$NoticeV2Info_Type findByValue(int i) {
        if (i == 0) {
            return Unknown;
        }
        if (i != 201) {
            return null;
        }
        return FeedbackReply;
    }

    /**
     * Throws for UNRECOGNIZED instead of returning its -1.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
