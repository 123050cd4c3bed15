package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Numbers run 1001 to 1003 and 2001 to 2007, with no gaps inside either block. Ordinal is not the
 * number: Deviation has ordinal 9 and value 2006. Deviation and WantKnowMore share names with the
 * daily enum but have different numbers (2006 here, 2003 there), so the two enums are not
 * interchangeable by value.
 */
@RpcKeep
public enum PB_Feedback$EnumUserWeeklyReportFeedback {
    @NameAlias("0")
    EnumUserWeeklyReportFeedback_UNSPECIFIED(0),
    @NameAlias("1001")
    EnumUserWeeklyReportFeedback_Dissatisfied(1001),
    @NameAlias("1002")
    EnumUserWeeklyReportFeedback_Average(1002),
    @NameAlias("1003")
    EnumUserWeeklyReportFeedback_Satisfied(1003),
    @NameAlias("2001")
    EnumUserWeeklyReportFeedback_NotHelpful(2001),
    @NameAlias("2002")
    EnumUserWeeklyReportFeedback_SummaryNotInPlace(2002),
    @NameAlias("2003")
    EnumUserWeeklyReportFeedback_IncorrectAssignmentNum(2003),
    @NameAlias("2004")
    EnumUserWeeklyReportFeedback_IncorrectAssignmentTime(2004),
    @NameAlias("2005")
    EnumUserWeeklyReportFeedback_IncorrectImageOrVideo(2005),
    @NameAlias("2006")
    EnumUserWeeklyReportFeedback_Deviation(2006),
    @NameAlias("2007")
    EnumUserWeeklyReportFeedback_WantKnowMore(2007),
    UNRECOGNIZED(-1);

    private final int value;

    private PB_Feedback$EnumUserWeeklyReportFeedback(int value) {
        this.value = value;
    }

    /**
     * A new constant needs its own case here too, or its number maps to null.
     */
    public static PB_Feedback$EnumUserWeeklyReportFeedback findByValue(int value) {
        switch (value) {
        case 0:
            return EnumUserWeeklyReportFeedback_UNSPECIFIED;
        case 1001:
            return EnumUserWeeklyReportFeedback_Dissatisfied;
        case 1002:
            return EnumUserWeeklyReportFeedback_Average;
        case 1003:
            return EnumUserWeeklyReportFeedback_Satisfied;
        case 2001:
            return EnumUserWeeklyReportFeedback_NotHelpful;
        case 2002:
            return EnumUserWeeklyReportFeedback_SummaryNotInPlace;
        case 2003:
            return EnumUserWeeklyReportFeedback_IncorrectAssignmentNum;
        case 2004:
            return EnumUserWeeklyReportFeedback_IncorrectAssignmentTime;
        case 2005:
            return EnumUserWeeklyReportFeedback_IncorrectImageOrVideo;
        case 2006:
            return EnumUserWeeklyReportFeedback_Deviation;
        case 2007:
            return EnumUserWeeklyReportFeedback_WantKnowMore;
        default:
            return null;
        }
    }

    /**
     * Throws IllegalArgumentException for UNRECOGNIZED instead of returning -1.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
