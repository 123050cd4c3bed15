package com.welsato.h.feedback.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;

public final class PB_Feedback {
    private PB_Feedback() {}

    /**
     * Numbers are sparse (2, 3, then 100, with no 1), so ordinal() is not getValue(): Other has
     * ordinal 3 but value 100.
     */
    @RpcKeep
    public enum EnumTextFeedBack {
        @NameAlias("0")
        EnumTextFeedBack_UNSPECIFIED(0),
        @NameAlias("2")
        EnumTextFeedBack_ErrorSolution(2),
        @NameAlias("3")
        EnumTextFeedBack_Difficulty(3),
        @NameAlias("100")
        EnumTextFeedBack_Other(100),
        UNRECOGNIZED(-1);

        private final int value;

        private EnumTextFeedBack(int value) {
            this.value = value;
        }

        /**
         * Unknown numbers give null, never UNRECOGNIZED, so callers must check for null.
         */
        public static PB_Feedback.EnumTextFeedBack findByValue(int value) {
            switch (value) {
            case 0:
                return EnumTextFeedBack_UNSPECIFIED;
            case 2:
                return EnumTextFeedBack_ErrorSolution;
            case 3:
                return EnumTextFeedBack_Difficulty;
            case 100:
                return EnumTextFeedBack_Other;
            default:
                return null;
            }
        }

        /**
         * Only UNRECOGNIZED throws, because -1 is not a real number.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    @RpcKeep
    public enum EnumUserDailyReportFeedback {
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

        private EnumUserDailyReportFeedback(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number not listed, including -1, so UNRECOGNIZED never comes back from
         * here.
         */
        public static PB_Feedback.EnumUserDailyReportFeedback findByValue(int value) {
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

    /**
     * Numbers run 1001 to 1003 and 2001 to 2007, with no gaps inside either block. Ordinal is not the
     * number: Deviation has ordinal 9 and value 2006. Deviation and WantKnowMore share names with the
     * daily enum but have different numbers (2006 here, 2003 there), so the two enums are not
     * interchangeable by value.
     */
    @RpcKeep
    public enum EnumUserWeeklyReportFeedback {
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

        private EnumUserWeeklyReportFeedback(int value) {
            this.value = value;
        }

        /**
         * A new constant needs its own case here too, or its number maps to null.
         */
        public static PB_Feedback.EnumUserWeeklyReportFeedback findByValue(int value) {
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

    /**
     * Numbers run 2 to 9 and then jump to 100. Because 1 is absent, findByValue(1) gives null.
     * SoundError2 and Irrelevant2 are separate values (7 and 9), not aliases of 5 and 6.
     */
    @RpcKeep
    public enum EnumVideoFeedBack {
        @NameAlias("0")
        EnumVideoFeedBack_UNSPECIFIED(0),
        @NameAlias("2")
        EnumVideoFeedBack_ErrorSolution(2),
        @NameAlias("3")
        EnumVideoFeedBack_Difficulty(3),
        @NameAlias("4")
        EnumVideoFeedBack_VideoError(4),
        @NameAlias("5")
        EnumVideoFeedBack_SoundError(5),
        @NameAlias("6")
        EnumVideoFeedBack_Irrelevant(6),
        @NameAlias("7")
        EnumVideoFeedBack_SoundError2(7),
        @NameAlias("8")
        EnumVideoFeedBack_ExplanationError(8),
        @NameAlias("9")
        EnumVideoFeedBack_Irrelevant2(9),
        @NameAlias("100")
        EnumVideoFeedBack_Other(100),
        UNRECOGNIZED(-1);

        private final int value;

        private EnumVideoFeedBack(int value) {
            this.value = value;
        }

        /**
         * Returns null, not UNRECOGNIZED, for unmapped input such as 1, 10 or -1.
         */
        public static PB_Feedback.EnumVideoFeedBack findByValue(int value) {
            switch (value) {
            case 0:
                return EnumVideoFeedBack_UNSPECIFIED;
            case 2:
                return EnumVideoFeedBack_ErrorSolution;
            case 3:
                return EnumVideoFeedBack_Difficulty;
            case 4:
                return EnumVideoFeedBack_VideoError;
            case 5:
                return EnumVideoFeedBack_SoundError;
            case 6:
                return EnumVideoFeedBack_Irrelevant;
            case 7:
                return EnumVideoFeedBack_SoundError2;
            case 8:
                return EnumVideoFeedBack_ExplanationError;
            case 9:
                return EnumVideoFeedBack_Irrelevant2;
            case 100:
                return EnumVideoFeedBack_Other;
            default:
                return null;
            }
        }

        /**
         * Fails for UNRECOGNIZED, because -1 is not a valid number.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    /**
     * equals and hashCode cover the same eleven fields, so equal requests always hash alike. When a
     * field is added, extend both methods together.
     */
    @RpcKeep
    public static final class ErrorReportReq implements Serializable, Cloneable {
        /**
         * Fixed at 0. Changing it makes earlier serialized instances unreadable.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Tag ids here are 1 to 10 plus 255, all distinct. Declaration order does not follow them.
         */
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 10)
        public String extra;

        @RpcFieldTag(id = 9)
        public String feedbackComment;

        @RpcFieldTag(id = 2)
        public long itemId;

        @RpcFieldTag(id = 3)
        public long itemId2;

        @RpcFieldTag(id = 4)
        public long itemId3;

        @RpcFieldTag(id = 5)
        public long itemId4;

        @RpcFieldTag(id = 6)
        public String itemStrId;

        @RpcFieldTag(id = 7)
        public String itemStrId2;

        @RpcFieldTag(id = 1)
        public int itemType;

        @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> options;

        /**
         * Shallow copy from Object.clone(). The clone shares the same options list and baseReq object
         * as the original.
         */
        public Object clone() throws CloneNotSupportedException {
            PB_Feedback.ErrorReportReq clone = (PB_Feedback.ErrorReportReq) super.clone();
            return clone;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Object.equals is identity, which is already tested above, so any other type yields
            // false.
            if (!(obj instanceof PB_Feedback.ErrorReportReq)) {
                return super.equals(obj);
            }
            PB_Feedback.ErrorReportReq other = (PB_Feedback.ErrorReportReq) obj;
            if (this.itemType != other.itemType) {
                return false;
            }
            if (this.itemId != other.itemId) {
                return false;
            }
            if (this.itemId2 != other.itemId2) {
                return false;
            }
            if (this.itemId3 != other.itemId3) {
                return false;
            }
            if (this.itemId4 != other.itemId4) {
                return false;
            }
            String itemStrId = this.itemStrId;
            if (itemStrId == null ? other.itemStrId != null : !itemStrId.equals(other.itemStrId)) {
                return false;
            }
            String itemStrId2 = this.itemStrId2;
            if (itemStrId2 == null ? other.itemStrId2 != null : !itemStrId2.equals(other.itemStrId2)) {
                return false;
            }
            List<Integer> options = this.options;
            if (options == null ? other.options != null : !options.equals(other.options)) {
                return false;
            }
            String feedbackComment = this.feedbackComment;
            if (feedbackComment == null ? other.feedbackComment != null : !feedbackComment.equals(other.feedbackComment)) {
                return false;
            }
            String extra = this.extra;
            if (extra == null ? other.extra != null : !extra.equals(other.extra)) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            // A null baseReq equals only another null baseReq.
            if (baseReq != null ? !baseReq.equals(otherBaseReq) : otherBaseReq != null) {
                return false;
            }
            return true;
        }

        /**
         * Uses the same field order as equals, multiplying by 31 between steps. Null references add 0.
         */
        public int hashCode() {
            int optionsHash;
            int result = this.itemType + 0;
            long itemId = this.itemId;
            // Folds the long the way Long.hashCode does: itemId 0x100000001 gives 1 ^ 1 = 0.
            int result2 = ((result * 31) + ((int) (itemId ^ (itemId >>> 32)))) * 31;
            long itemId2 = this.itemId2;
            int result3 = (result2 + ((int) (itemId2 ^ (itemId2 >>> 32)))) * 31;
            long itemId3 = this.itemId3;
            int result4 = (result3 + ((int) (itemId3 ^ (itemId3 >>> 32)))) * 31;
            long itemId4 = this.itemId4;
            int result5 = ((result4 + ((int) (itemId4 ^ (itemId4 >>> 32)))) * 31) + (this.itemStrId != null ? this.itemStrId.hashCode() : 0);
            String itemStrId2 = this.itemStrId2;
            int result6 = ((result5 * 31) + (itemStrId2 != null ? itemStrId2.hashCode() : 0)) * 31;
            List<Integer> options = this.options;
            int commentHash = 0;
            if (options != null) {
                optionsHash = options.hashCode();
            } else {
                optionsHash = 0;
            }
            int result7 = (result6 + optionsHash) * 31;
            String feedbackComment = this.feedbackComment;
            if (feedbackComment != null) {
                commentHash = feedbackComment.hashCode();
            }
            int result8 = (result7 + commentHash) * 31;
            String extra = this.extra;
            int result9 = (result8 + (extra != null ? extra.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result9 + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    /**
     * Equality and hash depend only on baseResp. Two instances with null baseResp are equal and both
     * hash to 0.
     */
    @RpcKeep
    public static final class ErrorReportResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;


        /**
         * Shallow copy. The clone shares baseResp with the original.
         */
        public Object clone() throws CloneNotSupportedException {
            PB_Feedback.ErrorReportResp clone = (PB_Feedback.ErrorReportResp) super.clone();
            return clone;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other type falls through to identity and so compares unequal.
            if (!(obj instanceof PB_Feedback.ErrorReportResp)) {
                return super.equals(obj);
            }

            boolean equal = false;
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = ((PB_Feedback.ErrorReportResp) obj).baseResp;
            if (baseResp != null ? baseResp.equals(otherBaseResp) : otherBaseResp == null) {
                equal = true;
            }
            return equal;
        }

        public int hashCode() {
            PB_Base.BaseResp baseResp = this.baseResp;
            return 0 + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Carries ErrorReportReq's fields plus userId, appId and version, under different tag ids. For
     * example, itemType is 2 here but 1 there.
     */
    @RpcKeep
    public static final class Feedback implements Serializable, Cloneable {
        /**
         * Kept at 0. Changing it breaks reading previously serialized instances.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 12)
        public int appId;

        @RpcFieldTag(id = 11)
        public String extra;

        @RpcFieldTag(id = 10)
        public String feedbackComment;

        @RpcFieldTag(id = 3)
        public long itemId;

        @RpcFieldTag(id = 4)
        public long itemId2;

        @RpcFieldTag(id = 5)
        public long itemId3;

        @RpcFieldTag(id = 6)
        public long itemId4;

        @RpcFieldTag(id = 7)
        public String itemStrId;

        @RpcFieldTag(id = 8)
        public String itemStrId2;

        @RpcFieldTag(id = 2)
        public int itemType;

        @RpcFieldTag(id = 9, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> options;

        @RpcFieldTag(id = 1)
        public long userId;

        @RpcFieldTag(id = 13)
        public String version;


        /**
         * Shallow copy. The options list is shared between the clone and the original.
         */
        public Object clone() throws CloneNotSupportedException {
            PB_Feedback.Feedback clone = (PB_Feedback.Feedback) super.clone();
            return clone;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Arguments that are not Feedback fall to Object identity, which is already false at this
            // point.
            if (!(obj instanceof PB_Feedback.Feedback)) {
                return super.equals(obj);
            }
            PB_Feedback.Feedback other = (PB_Feedback.Feedback) obj;
            if (this.userId != other.userId) {
                return false;
            }
            if (this.itemType != other.itemType) {
                return false;
            }
            if (this.itemId != other.itemId) {
                return false;
            }
            if (this.itemId2 != other.itemId2) {
                return false;
            }
            if (this.itemId3 != other.itemId3) {
                return false;
            }
            if (this.itemId4 != other.itemId4) {
                return false;
            }
            String itemStrId = this.itemStrId;
            if (itemStrId == null ? other.itemStrId != null : !itemStrId.equals(other.itemStrId)) {
                return false;
            }
            String itemStrId2 = this.itemStrId2;
            if (itemStrId2 == null ? other.itemStrId2 != null : !itemStrId2.equals(other.itemStrId2)) {
                return false;
            }
            List<Integer> options = this.options;
            if (options == null ? other.options != null : !options.equals(other.options)) {
                return false;
            }
            String feedbackComment = this.feedbackComment;
            if (feedbackComment == null ? other.feedbackComment != null : !feedbackComment.equals(other.feedbackComment)) {
                return false;
            }
            String extra = this.extra;
            if (extra == null ? other.extra != null : !extra.equals(other.extra)) {
                return false;
            }
            if (this.appId != other.appId) {
                return false;
            }
            String version = this.version;
            String otherVersion = other.version;
            // A null version equals only another null version.
            if (version != null ? !version.equals(otherVersion) : otherVersion != null) {
                return false;
            }
            return true;
        }

        /**
         * Combines all thirteen fields that equals compares, multiplying by 31 between steps. Null
         * references add 0.
         */
        public int hashCode() {
            int optionsHash;
            long userId = this.userId;
            // userId is folded to an int as Long.hashCode does. For example, 0xFFFFFFFF00000000 gives
            // 0xFFFFFFFF ^ 0, which is -1 as an int.
            int result = ((0 + ((int) (userId ^ (userId >>> 32)))) * 31) + this.itemType;
            long itemId = this.itemId;
            int result2 = ((result * 31) + ((int) (itemId ^ (itemId >>> 32)))) * 31;
            long itemId2 = this.itemId2;
            int result3 = (result2 + ((int) (itemId2 ^ (itemId2 >>> 32)))) * 31;
            long itemId3 = this.itemId3;
            int result4 = (result3 + ((int) (itemId3 ^ (itemId3 >>> 32)))) * 31;
            long itemId4 = this.itemId4;
            int result5 = ((result4 + ((int) (itemId4 ^ (itemId4 >>> 32)))) * 31) + (this.itemStrId != null ? this.itemStrId.hashCode() : 0);
            String itemStrId2 = this.itemStrId2;
            int result6 = ((result5 * 31) + (itemStrId2 != null ? itemStrId2.hashCode() : 0)) * 31;
            List<Integer> options = this.options;
            if (options != null) {
                optionsHash = options.hashCode();
            } else {
                optionsHash = 0;
            }
            int result7 = (result6 + optionsHash) * 31;
            String feedbackComment = this.feedbackComment;
            int result8 = (result7 + (feedbackComment != null ? feedbackComment.hashCode() : 0)) * 31;
            String extra = this.extra;
            // appId and version are mixed in last, after extra. Adding a field means extending this
            // chain and equals together.
            int result9 = ((((result8 + (extra != null ? extra.hashCode() : 0)) * 31) + this.appId) * 31) + (this.version != null ? this.version.hashCode() : 0);

            return result9;
        }
    }

    /**
     * Numbers 0 to 15 are contiguous and declared in order, so ordinal equals value for them.
     * UNRECOGNIZED breaks this, with ordinal 16 and value -1.
     */
    @RpcKeep
    public enum FeedbackErrorItemType {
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

        private FeedbackErrorItemType(int value) {
            this.value = value;
        }

        /**
         * Any number above 15 or below 0 returns null. A new constant needs a case here too.
         */
        public static PB_Feedback.FeedbackErrorItemType findByValue(int value) {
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

    /**
     * equals and hashCode use exactly the two fields, videoID and baseReq. A null field matches only
     * null.
     */
    @RpcKeep
    public static final class GetItemVideoActionReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @RpcFieldTag(id = 1)
        @NameAlias("VideoID")
        public String videoID;


        /**
         * Shallow copy. The clone shares the baseReq object.
         */
        public Object clone() throws CloneNotSupportedException {
            PB_Feedback.GetItemVideoActionReq clone = (PB_Feedback.GetItemVideoActionReq) super.clone();
            return clone;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_Feedback.GetItemVideoActionReq)) {
                return super.equals(obj);
            }
            PB_Feedback.GetItemVideoActionReq other = (PB_Feedback.GetItemVideoActionReq) obj;
            String videoID = this.videoID;
            if (videoID != null ? !videoID.equals(other.videoID) : other.videoID != null) {
                return false;
            }
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = other.baseReq;
            if (baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            // The result is videoID's hash times 31 plus baseReq's hash. With both fields null, the
            // result is 0.
            int result = (0 + (this.videoID != null ? this.videoID.hashCode() : 0)) * 31;
            PB_Base.BaseReq baseReq = this.baseReq;
            return result + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }
}
