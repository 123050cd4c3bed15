package com.melsatro.ailesson.common.v1;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * The numbers are sparse, and each NameAlias is the decimal string of its constant's number.
 * ordinal() differs from getValue(): COMPLETED has ordinal 3 but number 30.
 */
@RpcKeep
public enum AiLessonCommon$LessonSessionStatus {
    @NameAlias(value = "0")
    LESSON_SESSION_STATUS_UNSPECIFIED(0),
    @NameAlias(value = "10")
    LESSON_SESSION_STATUS_CREATED(10),
    @NameAlias(value = "20")
    LESSON_SESSION_STATUS_IN_PROGRESS(20),
    @NameAlias(value = "30")
    LESSON_SESSION_STATUS_COMPLETED(30),
    @NameAlias(value = "80")
    LESSON_SESSION_STATUS_SUPERSEDED(80),
    @NameAlias(value = "90")
    LESSON_SESSION_STATUS_EXPIRED(90),
    UNRECOGNIZED(-1),
    ;

    private final int value;

    private AiLessonCommon$LessonSessionStatus(int value) {
        this.value = value;
    }

    /**
     * Unknown numbers give null, not UNRECOGNIZED, and -1 also gives null. Callers must handle
     * null.
     */
    public static AiLessonCommon$LessonSessionStatus findByValue(int value) {
        switch (value) {
            case 0:
                return LESSON_SESSION_STATUS_UNSPECIFIED;
            case 10:
                return LESSON_SESSION_STATUS_CREATED;
            case 20:
                return LESSON_SESSION_STATUS_IN_PROGRESS;
            case 30:
                return LESSON_SESSION_STATUS_COMPLETED;
            case 80:
                return LESSON_SESSION_STATUS_SUPERSEDED;
            case 90:
                return LESSON_SESSION_STATUS_EXPIRED;
            default: return null;
        }
    }

    /**
     * UNRECOGNIZED has no number: asking for it throws IllegalArgumentException instead of
     * returning -1.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
        } else {
            return value;
        }
    }
}
