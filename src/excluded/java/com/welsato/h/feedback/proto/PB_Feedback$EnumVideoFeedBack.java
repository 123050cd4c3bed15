package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Numbers run 2 to 9 and then jump to 100. Because 1 is absent, findByValue(1) gives null.
 * SoundError2 and Irrelevant2 are separate values (7 and 9), not aliases of 5 and 6.
 */
@RpcKeep
public enum PB_Feedback$EnumVideoFeedBack {
    @NameAlias("0")
    EnumVideoFeedBack_UNSPECIFIED(0),
    @NameAlias("2")
    EnumVideoFeedBack_ErrorSolution(2),
    @NameAlias("3")
    EnumVideoFeedBack_Difficulty(3),
    @NameAlias("4")
    EnumVideoFeedBack_VideoError(4),
    @NameAlias("5")
    EnumVideoFeedBack_SoundError(5),
    @NameAlias("6")
    EnumVideoFeedBack_Irrelevant(6),
    @NameAlias("7")
    EnumVideoFeedBack_SoundError2(7),
    @NameAlias("8")
    EnumVideoFeedBack_ExplanationError(8),
    @NameAlias("9")
    EnumVideoFeedBack_Irrelevant2(9),
    @NameAlias("100")
    EnumVideoFeedBack_Other(100),
    UNRECOGNIZED(-1);

    private final int value;

    private PB_Feedback$EnumVideoFeedBack(int value) {
        this.value = value;
    }

    /**
     * Returns null, not UNRECOGNIZED, for unmapped input such as 1, 10 or -1.
     */
    public static PB_Feedback$EnumVideoFeedBack findByValue(int value) {
        switch (value) {
        case 0:
            return EnumVideoFeedBack_UNSPECIFIED;
        case 2:
            return EnumVideoFeedBack_ErrorSolution;
        case 3:
            return EnumVideoFeedBack_Difficulty;
        case 4:
            return EnumVideoFeedBack_VideoError;
        case 5:
            return EnumVideoFeedBack_SoundError;
        case 6:
            return EnumVideoFeedBack_Irrelevant;
        case 7:
            return EnumVideoFeedBack_SoundError2;
        case 8:
            return EnumVideoFeedBack_ExplanationError;
        case 9:
            return EnumVideoFeedBack_Irrelevant2;
        case 100:
            return EnumVideoFeedBack_Other;
        default:
            return null;
        }
    }

    /**
     * Fails for UNRECOGNIZED, because -1 is not a valid number.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
