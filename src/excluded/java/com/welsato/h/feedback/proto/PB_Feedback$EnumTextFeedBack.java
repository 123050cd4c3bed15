package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Numbers are sparse (2, 3, then 100, with no 1), so ordinal() is not getValue(): Other has
 * ordinal 3 but value 100.
 */
@RpcKeep
public enum PB_Feedback$EnumTextFeedBack {
    @NameAlias("0")
    EnumTextFeedBack_UNSPECIFIED(0),
    @NameAlias("2")
    EnumTextFeedBack_ErrorSolution(2),
    @NameAlias("3")
    EnumTextFeedBack_Difficulty(3),
    @NameAlias("100")
    EnumTextFeedBack_Other(100),
    UNRECOGNIZED(-1);

    private final int value;

    private PB_Feedback$EnumTextFeedBack(int value) {
        this.value = value;
    }

    /**
     * Unknown numbers give null, never UNRECOGNIZED, so callers must check for null.
     */
    public static PB_Feedback$EnumTextFeedBack findByValue(int value) {
        switch (value) {
        case 0:
            return EnumTextFeedBack_UNSPECIFIED;
        case 2:
            return EnumTextFeedBack_ErrorSolution;
        case 3:
            return EnumTextFeedBack_Difficulty;
        case 100:
            return EnumTextFeedBack_Other;
        default:
            return null;
        }
    }

    /**
     * Only UNRECOGNIZED throws, because -1 is not a real number.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
