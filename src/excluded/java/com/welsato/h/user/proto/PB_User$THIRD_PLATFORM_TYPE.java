package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Each constant's NameAlias is its own number in text form. UNRECOGNIZED (-1) has no alias.
 */
@RpcKeep
public enum PB_User$THIRD_PLATFORM_TYPE {
    @NameAlias("0")
    THIRD_PLATFORM_TYPE_NOT_USED(0),
    @NameAlias("1")
    THIRD_PLATFORM_TYPE_WC(1),
    @NameAlias("2")
    THIRD_PLATFORM_TYPE_QQ(2),
    @NameAlias("3")
    THIRD_PLATFORM_TYPE_WEIBO(3),
    @NameAlias("4")
    THIRD_PLATFORM_TYPE_Google(4),
    @NameAlias("5")
    THIRD_PLATFORM_TYPE_Facebook(5),
    @NameAlias("6")
    THIRD_PLATFORM_TYPE_Apple(6),
    @NameAlias("7")
    THIRD_PLATFORM_TYPE_TikTok(7),
    UNRECOGNIZED(-1);

    private final int value;

    private PB_User$THIRD_PLATFORM_TYPE(int i) {
        this.value = i;
    }

    /**
     * This throws for UNRECOGNIZED, so -1 is never handed out as a real number.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Any number outside 0 to 7, including -1, yields null rather than UNRECOGNIZED, so callers
     * must handle null.
     */
    public static PB_User$THIRD_PLATFORM_TYPE findByValue(int value) {
        switch (value) {
            case 0:
                return THIRD_PLATFORM_TYPE_NOT_USED;
            case 1:
                return THIRD_PLATFORM_TYPE_WC;
            case 2:
                return THIRD_PLATFORM_TYPE_QQ;
            case 3:
                return THIRD_PLATFORM_TYPE_WEIBO;
            case 4:
                return THIRD_PLATFORM_TYPE_Google;
            case 5:
                return THIRD_PLATFORM_TYPE_Facebook;
            case 6:
                return THIRD_PLATFORM_TYPE_Apple;
            case 7:
                return THIRD_PLATFORM_TYPE_TikTok;
            default:
                return null;
        }
    }
}
