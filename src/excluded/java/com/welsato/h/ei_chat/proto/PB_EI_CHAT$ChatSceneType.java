package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Chat scene kinds keyed by fixed wire numbers. The numbering has gaps, such as 6, 7 and 9 to 99,
 * that match no constant.
 */
@RpcKeep
public enum PB_EI_CHAT$ChatSceneType {
    @NameAlias("0")
    CST_Unknown(0),
    @NameAlias("1")
    CST_Simple(1),
    @NameAlias("2")
    CST_MathTeacher(2),
    @NameAlias("3")
    CST_HistoryTeacher(3),
    @NameAlias("4")
    CST_Translate(4),
    @NameAlias("5")
    CST_GrammarCheck(5),
    @NameAlias("8")
    CST_ProPackChat(8),
    @NameAlias("100")
    CST_Writing(100),
    @NameAlias("110")
    CST_Exercise(110),
    @NameAlias("200")
    CST_Solution(200),
    @NameAlias("300")
    CST_HomePageChat(300),
    @NameAlias("400")
    CST_StudyGuide(400),
    @NameAlias("500")
    CST_AITutorChat(500),
    @NameAlias("600")
    CST_QuizPractice(600),
    UNRECOGNIZED(-1);

    private final int value;

    private PB_EI_CHAT$ChatSceneType(int value) {
        this.value = value;
    }

    /**
     * Any number not listed yields null rather than UNRECOGNIZED, including -1 and the gaps. The
     * values are distinct, so the order of the checks is irrelevant.
     */
    public static PB_EI_CHAT$ChatSceneType findByValue(int value) {
        if (value == 100)
            return CST_Writing;
        if (value == 400)
            return CST_StudyGuide;
        if (value == 8)
            return CST_ProPackChat;
        if (value == 3)
            return CST_HistoryTeacher;
        if (value == 5)
            return CST_GrammarCheck;
        if (value == 1)
            return CST_Simple;
        if (value == 300)
            return CST_HomePageChat;
        if (value == 2)
            return CST_MathTeacher;
        if (value == 200)
            return CST_Solution;
        if (value == 500)
            return CST_AITutorChat;
        if (value == 110)
            return CST_Exercise;
        if (value == 4)
            return CST_Translate;
        if (value == 600)
            return CST_QuizPractice;
        if (value == 0)
            return CST_Unknown;
        return null;
    }

    /**
     * Throws for UNRECOGNIZED; every other constant returns its declared number.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED)
            return this.value;
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
