package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum PB_QUESTION$EntranceType {
    @NameAlias("0")
    ET_Unknown(0),
    @NameAlias("1")
    ET_ModelList(1),
    @NameAlias("2")
    ET_PageBottom(2),
    @NameAlias("3")
    ET_PageBottom_G2(3),
    @NameAlias("4")
    ET_PageBottom_UnderHelpful(4),
    @NameAlias("5")
    ET_ObleLia_BottomRightCorner(5),
    @NameAlias("6")
    ET_ObleLia_TopRightCorner(6),
    @NameAlias("7")
    ET_PageBottom_Video_UnderHelpful_FreeLogo(7),
    @NameAlias("8")
    ET_PageBottom_Video_FreeLogo(8),
    @NameAlias("9")
    ET_PageBottom_Video_UnderHelpful(9),
    @NameAlias("10")
    ET_PageBottom_Video_UnderHelpful_FreeLogo_Bullet(10),
    UNRECOGNIZED(-1);

    private final int value;

    private PB_QUESTION$EntranceType(int value) {
        this.value = value;
    }

    /**
     * Throws for UNRECOGNIZED, so a caller holding a value that may be unrecognized must check it
     * before asking for the number.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    /**
     * Any number outside 0 to 10, -1 included, gives null rather than UNRECOGNIZED. A new constant
     * without its own case here can never be found by number.
     */
    public static PB_QUESTION$EntranceType findByValue(int value) {
        switch (value) {
            case 0:
                return ET_Unknown;
            case 1:
                return ET_ModelList;
            case 2:
                return ET_PageBottom;
            case 3:
                return ET_PageBottom_G2;
            case 4:
                return ET_PageBottom_UnderHelpful;
            case 5:
                return ET_ObleLia_BottomRightCorner;
            case 6:
                return ET_ObleLia_TopRightCorner;
            case 7:
                return ET_PageBottom_Video_UnderHelpful_FreeLogo;
            case 8:
                return ET_PageBottom_Video_FreeLogo;
            case 9:
                return ET_PageBottom_Video_UnderHelpful;
            case 10:
                return ET_PageBottom_Video_UnderHelpful_FreeLogo_Bullet;
            default:
                return null;
        }
    }
}
