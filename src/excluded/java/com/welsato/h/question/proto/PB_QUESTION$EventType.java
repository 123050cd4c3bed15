package com.welsato.h.question.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum PB_QUESTION$EventType {
    @NameAlias("0")
    INVALID_EVENT(0),
    @NameAlias("1")
    VIEW_ANSWER(1),
    @NameAlias("2")
    DELETE_QUESTION(2),
    @NameAlias("3")
    VIEW_SHARED_QUESTION(3),
    @NameAlias("4")
    HIDE_INCENTIVE_TASK_PANEL(4),
    @NameAlias("5")
    COMPLETE_INCENTIVE_TASK(5),
    @NameAlias("6")
    ENTER_CHAT_PAGE(6),
    @NameAlias("7")
    HIDE_TICKET_BONUS_PANEL(7),
    @NameAlias("8")
    MARK_QUESTION_AS_UNREAD(8),
    @NameAlias("9")
    Shown_Thumbs_Popups(9),
    @NameAlias("10")
    InteractiveCardQuizChoice(10),
    @NameAlias("11")
    FlashCardClicked(11),
    @NameAlias("12")
    JudgeCardUserChoice(12),
    @NameAlias("13")
    MatchCardClicked(13),
    @NameAlias("14")
    MatchCardFinished(14),
    UNRECOGNIZED(-1);

    private final int value;

    private PB_QUESTION$EventType(int value) {
        this.value = value;
    }

    /**
     * UNRECOGNIZED has no wire number, so this throws IllegalArgumentException instead of
     * returning -1.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }

    /**
     * Unknown numbers, -1 included, give null rather than UNRECOGNIZED, so callers must check for
     * null. A constant added without a matching case here cannot be reached by number.
     */
    public static PB_QUESTION$EventType findByValue(int value) {
        switch (value) {
            case 0:
                return INVALID_EVENT;
            case 1:
                return VIEW_ANSWER;
            case 2:
                return DELETE_QUESTION;
            case 3:
                return VIEW_SHARED_QUESTION;
            case 4:
                return HIDE_INCENTIVE_TASK_PANEL;
            case 5:
                return COMPLETE_INCENTIVE_TASK;
            case 6:
                return ENTER_CHAT_PAGE;
            case 7:
                return HIDE_TICKET_BONUS_PANEL;
            case 8:
                return MARK_QUESTION_AS_UNREAD;
            case 9:
                return Shown_Thumbs_Popups;
            case 10:
                return InteractiveCardQuizChoice;
            case 11:
                return FlashCardClicked;
            case 12:
                return JudgeCardUserChoice;
            case 13:
                return MatchCardClicked;
            case 14:
                return MatchCardFinished;
            default:
                return null;
        }
    }
}
