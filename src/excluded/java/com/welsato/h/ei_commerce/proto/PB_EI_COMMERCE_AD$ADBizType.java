package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Each NameAlias text equals the constant's number. A new constant needs a matching alias, a case
 * in findByValue and a distinct value.
 */
@RpcKeep
public enum PB_EI_COMMERCE_AD$ADBizType {
    @NameAlias("0")
    ADBizTypeUnknown(0),
    @NameAlias("1")
    ADBizTypeTicket(1),
    @NameAlias("2")
    ADBizTypeQuestionSearch(2),
    @NameAlias("3")
    ADBizTypeCrowdAccelerate(3),
    @NameAlias("4")
    ADBizTypeCrowdUnlock(4),
    @NameAlias("5")
    ADBizTypeCommunityAnswer(5),
    @NameAlias("6")
    ADBizTypePoint(6),
    @NameAlias("7")
    ADBizTypeCommunityPost(7),
    @NameAlias("8")
    ADBizTypeCrowdUnlockPoint(8),
    @NameAlias("9")
    ADBizTypeAssetAnswer(9),
    @NameAlias("10")
    ADBizTypeAI(10),
    @NameAlias("11")
    ADBizTypeIndex(11),
    @NameAlias("12")
    ADBizTypeAnswerCard(12),
    @NameAlias("13")
    ADBizTypeSearchAnswerCard(13),
    @NameAlias("14")
    ADBizTypePointV2(14),
    @NameAlias("15")
    ADBizTypeGAPointUnlock(15),
    UNRECOGNIZED(-1);

    private final int value;

    PB_EI_COMMERCE_AD$ADBizType(int i) {
        this.value = i;
    }

    /**
     * Only 0 to 15 map to constants. Every other number, -1 included, reaches default and returns
     * null, never UNRECOGNIZED. A constant added without a case here decodes as null.
     */
    public static PB_EI_COMMERCE_AD$ADBizType findByValue(int i) {
        switch (i) {
            case 0:
                return ADBizTypeUnknown;
            case 1:
                return ADBizTypeTicket;
            case 2:
                return ADBizTypeQuestionSearch;
            case 3:
                return ADBizTypeCrowdAccelerate;
            case 4:
                return ADBizTypeCrowdUnlock;
            case 5:
                return ADBizTypeCommunityAnswer;
            case 6:
                return ADBizTypePoint;
            case 7:
                return ADBizTypeCommunityPost;
            case 8:
                return ADBizTypeCrowdUnlockPoint;
            case 9:
                return ADBizTypeAssetAnswer;
            case 10:
                return ADBizTypeAI;
            case 11:
                return ADBizTypeIndex;
            case 12:
                return ADBizTypeAnswerCard;
            case 13:
                return ADBizTypeSearchAnswerCard;
            case 14:
                return ADBizTypePointV2;
            case 15:
                return ADBizTypeGAPointUnlock;
            default:
                return null;
        }
    }

    /**
     * This throws for UNRECOGNIZED because its -1 has no matching case in findByValue, so it
     * cannot be sent back.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
