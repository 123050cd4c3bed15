package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Each NameAlias text equals the constant's number. UNRECOGNIZED has no alias and no number of its
 * own.
 */
@RpcKeep
public enum PB_EI_COMMERCE_AD$ADBizIDType {
    @NameAlias("0")
    ADBizIDTypeUnknown(0),
    @NameAlias("1")
    ADBizIDTypeQuetionID(1),
    @NameAlias("2")
    ADBizIDTypeSolutionID(2),
    @NameAlias("3")
    ADBizIDTypeAnswerID(3),
    @NameAlias("4")
    ADBizIDTypeUserID(4),
    @NameAlias("5")
    ADBizIDTypeCommentID(5),
    @NameAlias("6")
    ADBizIDTypeMatrixID(6),
    UNRECOGNIZED(-1);

    private final int value;

    PB_EI_COMMERCE_AD$ADBizIDType(int i) {
        this.value = i;
    }

    /**
     * Numbers 0 to 6 map to constants. Any other number, including -1, returns null rather than
     * UNRECOGNIZED, so callers must check for null.
     */
    public static PB_EI_COMMERCE_AD$ADBizIDType findByValue(int i) {
        if (i == 0) {
            return ADBizIDTypeUnknown;
        }
        if (i == 1) {
            return ADBizIDTypeQuetionID;
        }
        if (i == 2) {
            return ADBizIDTypeSolutionID;
        }
        if (i == 3) {
            return ADBizIDTypeAnswerID;
        }
        if (i == 4) {
            return ADBizIDTypeUserID;
        }
        if (i == 5) {
            return ADBizIDTypeCommentID;
        }
        if (i != 6) {
            return null;
        }
        return ADBizIDTypeMatrixID;
    }

    /**
     * UNRECOGNIZED holds -1, which findByValue never accepts, so asking for its number throws.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
