package com.melsatro.ailesson.common.v1;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * ordinal() differs from getValue(): PUBLISHED has ordinal 4 but number 40. Only getValue()
 * matches the NameAlias string.
 */
@RpcKeep
public enum AiLessonCommon$LessonState {
    @NameAlias(value = "0")
    LESSON_STATE_UNSPECIFIED(0),
    @NameAlias(value = "10")
    LESSON_STATE_DRAFT(10),
    @NameAlias(value = "20")
    LESSON_STATE_GENERATING(20),
    @NameAlias(value = "30")
    LESSON_STATE_GENERATED(30),
    @NameAlias(value = "40")
    LESSON_STATE_PUBLISHED(40),
    @NameAlias(value = "80")
    LESSON_STATE_OFFLINE(80),
    @NameAlias(value = "90")
    LESSON_STATE_FAILED(90),
    @NameAlias(value = "100")
    LESSON_STATE_PREPARE_ONLINE(100),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private AiLessonCommon$LessonState(int value) {
        this.value = value;
    }

    /**
     * Any number outside the eight listed returns null, including -1. UNRECOGNIZED never comes
     * from here.
     */
    public static AiLessonCommon$LessonState findByValue(int value) {
        switch (value) {
            case 0:
                return LESSON_STATE_UNSPECIFIED;
            case 10:
                return LESSON_STATE_DRAFT;
            case 20:
                return LESSON_STATE_GENERATING;
            case 30:
                return LESSON_STATE_GENERATED;
            case 40:
                return LESSON_STATE_PUBLISHED;
            case 80:
                return LESSON_STATE_OFFLINE;
            case 90:
                return LESSON_STATE_FAILED;
            case 100:
                return LESSON_STATE_PREPARE_ONLINE;
            default: return null;
        }
    }

    /**
     * UNRECOGNIZED throws IllegalArgumentException here, so callers holding it must test for it
     * before asking for a number.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return value;
        }
    }
}
