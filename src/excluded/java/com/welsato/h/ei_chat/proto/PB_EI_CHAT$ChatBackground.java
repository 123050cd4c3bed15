package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum PB_EI_CHAT$ChatBackground {
    @NameAlias("0") CB_Unknown(0),
    @NameAlias("501") CB_SolutionChat(501),
    @NameAlias("502") CB_SimpleChat(502),
    @NameAlias("503") CB_Writing(503),
    @NameAlias("504") CB_Exercise(504),
    @NameAlias("505") CB_HomePageChat(505),
    @NameAlias("506") CB_QuestionSolutionChat(506),
    @NameAlias("507") CB_ProPackChat(507),
    @NameAlias("508") CB_AITutorChat(508),
    @NameAlias("509") CB_QuizPractice(509),
    @NameAlias("510") CB_AITutorStudy(510),
    @NameAlias("511") CB_AITutorQA(511),
    UNRECOGNIZED(-1);
    
    private final int value;

    PB_EI_CHAT$ChatBackground(int value) {
        this.value = value;
    }

    /**
     * For any number other than 0 or 501 to 511, this returns null, not UNRECOGNIZED, so callers
     * must check for null.
     */
    public static PB_EI_CHAT$ChatBackground findByValue(int i) {
        if (i == 0) {
            return CB_Unknown;
        }
        switch (i) {
            case 501:
                return CB_SolutionChat;
            case 502:
                return CB_SimpleChat;
            case 503:
                return CB_Writing;
            case 504:
                return CB_Exercise;
            case 505:
                return CB_HomePageChat;
            case 506:
                return CB_QuestionSolutionChat;
            case 507:
                return CB_ProPackChat;
            case 508:
                return CB_AITutorChat;
            case 509:
                return CB_QuizPractice;
            case 510:
                return CB_AITutorStudy;
            case 511:
                return CB_AITutorQA;
            default:
                return null;
        }
    }

    /**
     * UNRECOGNIZED has no number. Calling this on it throws IllegalArgumentException instead of
     * returning -1.
     */
    public final int getValue() {
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
}
