package com.welsato.h.all_things.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Wire numbers for request types. Each alias repeats its number as text, and UNRECOGNIZED (-1) has
 * no alias.
 */
@RpcKeep
public enum PB_ALL_THINGS$AllThingsRequestType {
    @NameAlias("0")
    ATRT_UNKNOWN(0),

    @NameAlias("1")
    ATRT_PLANT_BASE_INFO(1),

    @NameAlias("2")
    ATRT_PLANT_DISTRIBUTION_INFO(2),

    @NameAlias("3")
    ATRT_PLANT_CULTURE_INFO(3),

    @NameAlias("4")
    ATRT_FOOD_BASIC_INFO(4),

    @NameAlias("5")
    ATRT_FOOD_INGREDIENT_INFO(5),

    @NameAlias("6")
    ATRT_COMMON_THING_FunFeed(6),

    @NameAlias("7")
    ATRT_COMMON_THING_BrainBuzz(7),

    @NameAlias("8")
    ATRT_QUESTION_ANSWER(8),
    UNRECOGNIZED(-1);

    private final int value;

    private PB_ALL_THINGS$AllThingsRequestType(int value) {
        this.value = value;
    }

    public final int getValue() {
        // -1 is not a real number, so asking for it throws rather than returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return this.value;
        }
    }

    /**
     * Returns null, not UNRECOGNIZED, for any unlisted number such as -1 or 9. A constant added
     * above needs its own case here, or it also maps to null.
     */
    public static PB_ALL_THINGS$AllThingsRequestType findByValue(int value) {
        PB_ALL_THINGS$AllThingsRequestType result;
        switch(value) {
            case 0:
                result = ATRT_UNKNOWN;
                break;
            case 1:
                result = ATRT_PLANT_BASE_INFO;
                break;
            case 2:
                result = ATRT_PLANT_DISTRIBUTION_INFO;
                break;
            case 3:
                result = ATRT_PLANT_CULTURE_INFO;
                break;
            case 4:
                result = ATRT_FOOD_BASIC_INFO;
                break;
            case 5:
                result = ATRT_FOOD_INGREDIENT_INFO;
                break;
            case 6:
                result = ATRT_COMMON_THING_FunFeed;
                break;
            case 7:
                result = ATRT_COMMON_THING_BrainBuzz;
                break;
            case 8:
                result = ATRT_QUESTION_ANSWER;
                break;
            default:
                result = null;
        }

        return result;
    }
}
