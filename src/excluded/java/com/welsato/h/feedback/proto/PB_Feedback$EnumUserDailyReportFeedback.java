package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum PB_Feedback$EnumUserDailyReportFeedback {
    @NameAlias("0")
    EnumUserDailyReportFeedback_UNSPECIFIED(0),
    @NameAlias("1001")
    EnumUserDailyReportFeedback_Dissatisfied(1001),
    @NameAlias("1002")
    EnumUserDailyReportFeedback_Average(1002),
    @NameAlias("1003")
    EnumUserDailyReportFeedback_Satisfied(1003),
    @NameAlias("2001")
    EnumUserDailyReportFeedback_NotHelpful(2001),
    @NameAlias("2002")
    EnumUserDailyReportFeedback_WrongInfo(2002),
    @NameAlias("2003")
    EnumUserDailyReportFeedback_Deviation(2003),
    @NameAlias("2004")
    EnumUserDailyReportFeedback_WantKnowMore(2004),
    @NameAlias("2100")
    EnumUserDailyReportFeedback_other(2100),
    UNRECOGNIZED(-1);

    private final int value;

    private PB_Feedback$EnumUserDailyReportFeedback(int value) {
        this.value = value;
    }

    /**
     * Returns null for any number not listed, including -1, so UNRECOGNIZED never comes back from
     * here.
     */
    public static PB_Feedback$EnumUserDailyReportFeedback findByValue(int value) {
        switch (value) {
        case 0:
            return EnumUserDailyReportFeedback_UNSPECIFIED;
        case 1001:
            return EnumUserDailyReportFeedback_Dissatisfied;
        case 1002:
            return EnumUserDailyReportFeedback_Average;
        case 1003:
            return EnumUserDailyReportFeedback_Satisfied;
        case 2001:
            return EnumUserDailyReportFeedback_NotHelpful;
        case 2002:
            return EnumUserDailyReportFeedback_WrongInfo;
        case 2003:
            return EnumUserDailyReportFeedback_Deviation;
        case 2004:
            return EnumUserDailyReportFeedback_WantKnowMore;
        case 2100:
            return EnumUserDailyReportFeedback_other;
        default:
            return null;
        }
    }

    /**
     * Only UNRECOGNIZED throws. Every other constant returns its declared number.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
