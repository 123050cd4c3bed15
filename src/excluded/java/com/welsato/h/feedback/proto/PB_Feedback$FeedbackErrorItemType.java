package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

/**
 * Numbers 0 to 15 are contiguous and declared in order, so ordinal equals value for them.
 * UNRECOGNIZED breaks this, with ordinal 16 and value -1.
 */
@RpcKeep
public enum PB_Feedback$FeedbackErrorItemType {
    @NameAlias("0")
    Reserved(0),
    @NameAlias("1")
    PageSearchItem(1),
    @NameAlias("2")
    WrongItem(2),
    @NameAlias("3")
    CorrectionItem(3),
    @NameAlias("4")
    PracticeItem(4),
    @NameAlias("5")
    QuestionSearchItem(5),
    @NameAlias("6")
    ManualCorrectionContent(6),
    @NameAlias("7")
    ManualCorrectionActivity(7),
    @NameAlias("8")
    SingleQuestionSearch(8),
    @NameAlias("9")
    TapReading(9),
    @NameAlias("10")
    Dictation(10),
    @NameAlias("11")
    SchoolUpdate(11),
    @NameAlias("12")
    UserWeeklyReport(12),
    @NameAlias("13")
    ImageSearchReport(13),
    @NameAlias("14")
    UserDailyReport(14),
    @NameAlias("15")
    BishenArticleReport(15),
    UNRECOGNIZED(-1);

    private final int value;

    private PB_Feedback$FeedbackErrorItemType(int value) {
        this.value = value;
    }

    /**
     * Any number above 15 or below 0 returns null. A new constant needs a case here too.
     */
    public static PB_Feedback$FeedbackErrorItemType findByValue(int value) {
        switch (value) {
        case 0:
            return Reserved;
        case 1:
            return PageSearchItem;
        case 2:
            return WrongItem;
        case 3:
            return CorrectionItem;
        case 4:
            return PracticeItem;
        case 5:
            return QuestionSearchItem;
        case 6:
            return ManualCorrectionContent;
        case 7:
            return ManualCorrectionActivity;
        case 8:
            return SingleQuestionSearch;
        case 9:
            return TapReading;
        case 10:
            return Dictation;
        case 11:
            return SchoolUpdate;
        case 12:
            return UserWeeklyReport;
        case 13:
            return ImageSearchReport;
        case 14:
            return UserDailyReport;
        case 15:
            return BishenArticleReport;
        default:
            return null;
        }
    }

    /**
     * UNRECOGNIZED has no number to return, so it throws instead.
     */
    public final int getValue() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return this.value;
    }
}
