package com.welsato.h.ei_activity.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_TICKET_PACKAGE;
import java.io.Serializable;
import java.util.List;

public final class PB_EI_Activity {
    private PB_EI_Activity() {}

    /**
     * Request envelope carrying only the shared base request under tag 255. Clone is shallow, so a
     * copy shares the same baseReq object.
     */
    @RpcKeep
    public static final class GetExamWeekActivityConfigReq implements Serializable, Cloneable {

        private final static long serialVersionUID = 0;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Any other type falls through to Object.equals, which compares identity and so returns false
         * here.
         */
        public boolean equals(final Object _other) {
            if (_other == this) return true;
            if (!(_other instanceof PB_EI_Activity.GetExamWeekActivityConfigReq)) return super.equals(_other);
            PB_EI_Activity.GetExamWeekActivityConfigReq _o = (PB_EI_Activity.GetExamWeekActivityConfigReq) _other;
            if (baseReq != null ? !baseReq.equals(_o.baseReq) : _o.baseReq != null) return false;
            return true;
        }

        public int hashCode() {
            int _result = 0;
            _result += baseReq != null ? baseReq.hashCode() : 0;
            return _result;
        }
    }

    /**
     * Response for the exam week activity config. Equals and hashCode cover all six fields, so a new
     * field must be added to both.
     */
    @RpcKeep
    public static final class GetExamWeekActivityConfigResp implements Serializable, Cloneable {

        private final static long serialVersionUID = 0;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 1
        )
        public long activityStart;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 2
        )
        public long activityEnd;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 3
        )
        public boolean isEfficient;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 4
        )
        @NameAlias("prizes_ticket_num_plus")
        public int prizesTicketNumPlus;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 5
        )
        @NameAlias("prizes_ticket_num_un_plus")
        public int prizesTicketNumUnPlus;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Two null baseResp values count as equal. A non-matching type falls back to Object.equals,
         * which is identity.
         */
        public boolean equals(final Object _other) {
            if (_other == this) return true;
            if (!(_other instanceof PB_EI_Activity.GetExamWeekActivityConfigResp)) return super.equals(_other);
            PB_EI_Activity.GetExamWeekActivityConfigResp _o = (PB_EI_Activity.GetExamWeekActivityConfigResp) _other;
            if (activityStart != _o.activityStart) return false;
            if (activityEnd != _o.activityEnd) return false;
            if (isEfficient != _o.isEfficient) return false;
            if (prizesTicketNumPlus != _o.prizesTicketNumPlus) return false;
            if (prizesTicketNumUnPlus != _o.prizesTicketNumUnPlus) return false;
            if (baseResp != null ? !baseResp.equals(_o.baseResp) : _o.baseResp != null) return false;
            return true;
        }

        public int hashCode() {
            int _result = 0;
            // Folds the long into an int the same way Long.hashCode does. For 4294967297 (2^32+1) the
            // high and low halves are both 1 and cancel to 0.
            _result = _result * 31 + (int) (activityStart ^ (activityStart >>> 32));
            _result = _result * 31 + (int) (activityEnd ^ (activityEnd >>> 32));
            _result = _result * 31 + (isEfficient ? 1 : 0);
            _result = _result * 31 + (int) prizesTicketNumPlus;
            _result = _result * 31 + (int) prizesTicketNumUnPlus;
            _result = _result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return _result;
        }
    }

    /**
     * Request with only the base request under tag 255. Clone copies the reference, not the baseReq
     * object.
     */
    @RpcKeep
    public static final class GetExamWeekPrizesInfoReq implements Serializable, Cloneable {

        private final static long serialVersionUID = 0;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(final Object _other) {
            if (_other == this) return true;
            if (!(_other instanceof PB_EI_Activity.GetExamWeekPrizesInfoReq)) return super.equals(_other);
            PB_EI_Activity.GetExamWeekPrizesInfoReq _o = (PB_EI_Activity.GetExamWeekPrizesInfoReq) _other;
            if (baseReq != null ? !baseReq.equals(_o.baseReq) : _o.baseReq != null) return false;
            return true;
        }

        /**
         * A null baseReq hashes to 0, matching equals, which treats two null baseReq values as equal.
         */
        public int hashCode() {
            int _result = 0;
            _result += baseReq != null ? baseReq.hashCode() : 0;
            return _result;
        }
    }

    /**
     * Response for exam week prize info. email and baseResp are the only nullable fields. Both are
     * compared with equals and hash as 0 when null.
     */
    @RpcKeep
    public static final class GetExamWeekPrizesInfoResp implements Serializable, Cloneable {

        private final static long serialVersionUID = 0;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 1
        )
        public boolean isJoinActivity;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 2
        )
        public long userID;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 3
        )
        public int examWeekPrizesType;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 4
        )
        public String email;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 5
        )
        public boolean isGrantTickets;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 6
        )
        public int grantTicketsNum;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(final Object _other) {
            if (_other == this) return true;
            if (!(_other instanceof PB_EI_Activity.GetExamWeekPrizesInfoResp)) return super.equals(_other);
            PB_EI_Activity.GetExamWeekPrizesInfoResp _o = (PB_EI_Activity.GetExamWeekPrizesInfoResp) _other;
            if (isJoinActivity != _o.isJoinActivity) return false;
            if (userID != _o.userID) return false;
            if (examWeekPrizesType != _o.examWeekPrizesType) return false;
            // A null email equals only another null email.
            if (email != null ? !email.equals(_o.email) : _o.email != null) return false;
            if (isGrantTickets != _o.isGrantTickets) return false;
            if (grantTicketsNum != _o.grantTicketsNum) return false;
            if (baseResp != null ? !baseResp.equals(_o.baseResp) : _o.baseResp != null) return false;
            return true;
        }

        /**
         * Fields are mixed in declaration order with multiplier 31, so reordering lines changes the
         * hash. With isJoinActivity true and every other field zero or null, the result is 1*31^6 =
         * 887503681.
         */
        public int hashCode() {
            int _result = 0;
            _result = _result * 31 + (isJoinActivity ? 1 : 0);
            _result = _result * 31 + (int) (userID ^ (userID >>> 32));
            _result = _result * 31 + examWeekPrizesType;
            _result = _result * 31 + (email != null ? email.hashCode() : 0);
            _result = _result * 31 + (isGrantTickets ? 1 : 0);
            _result = _result * 31 + grantTicketsNum;
            _result = _result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return _result;
        }
    }

    /**
     * Request whose only content is the base request at tag 255. Cloning is shallow, so changing
     * fields of a cloned baseReq changes the original too.
     */
    @RpcKeep
    public static final class GetGoPuffActivityConfigReq implements Serializable, Cloneable {

        private final static long serialVersionUID = 0;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Identity short-circuits first. Objects of any other class end in Object.equals and compare
         * unequal.
         */
        public boolean equals(final Object _other) {
            if (_other == this) return true;
            if (!(_other instanceof PB_EI_Activity.GetGoPuffActivityConfigReq)) return super.equals(_other);
            PB_EI_Activity.GetGoPuffActivityConfigReq _o = (PB_EI_Activity.GetGoPuffActivityConfigReq) _other;
            if (baseReq != null ? !baseReq.equals(_o.baseReq) : _o.baseReq != null) return false;
            return true;
        }

        public int hashCode() {
            int _result = 0;
            _result += baseReq != null ? baseReq.hashCode() : 0;
            return _result;
        }
    }

    /**
     * Response for the activity config with an activity URL. activityURL and baseResp may be null.
     * Equals treats two nulls as equal, and hashCode adds 0 for them.
     */
    @RpcKeep
    public static final class GetGoPuffActivityConfigResp implements Serializable, Cloneable {

        private final static long serialVersionUID = 0;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 1
        )
        public long activityStart;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 2
        )
        public long activityEnd;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 3
        )
        public boolean isEfficient;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 4
        )
        public String activityURL;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(final Object _other) {
            if (_other == this) return true;
            if (!(_other instanceof PB_EI_Activity.GetGoPuffActivityConfigResp)) return super.equals(_other);
            PB_EI_Activity.GetGoPuffActivityConfigResp _o = (PB_EI_Activity.GetGoPuffActivityConfigResp) _other;
            if (activityStart != _o.activityStart) return false;
            if (activityEnd != _o.activityEnd) return false;
            if (isEfficient != _o.isEfficient) return false;
            if (activityURL != null ? !activityURL.equals(_o.activityURL) : _o.activityURL != null) return false;
            if (baseResp != null ? !baseResp.equals(_o.baseResp) : _o.baseResp != null) return false;
            return true;
        }

        /**
         * Each step multiplies by 31 before adding the next field. With activityStart 2, activityEnd 3
         * and everything else false or null, the steps give 2, 65, 2015, 62465 and 1936415.
         */
        public int hashCode() {
            int _result = 0;
            _result = _result * 31 + (int) (activityStart ^ (activityStart >>> 32));
            _result = _result * 31 + (int) (activityEnd ^ (activityEnd >>> 32));
            _result = _result * 31 + (isEfficient ? 1 : 0);
            _result = _result * 31 + (activityURL != null ? activityURL.hashCode() : 0);
            _result = _result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return _result;
        }
    }

    /**
     * Request carrying just the base request at tag 255. Equals and hashCode depend only on that
     * field.
     */
    @RpcKeep
    public static final class GetOpenSchoolPromotionConfigReq implements Serializable, Cloneable {

        private final static long serialVersionUID = 0;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(final Object _other) {
            if (_other == this) return true;
            if (!(_other instanceof PB_EI_Activity.GetOpenSchoolPromotionConfigReq)) return super.equals(_other);
            PB_EI_Activity.GetOpenSchoolPromotionConfigReq _o = (PB_EI_Activity.GetOpenSchoolPromotionConfigReq) _other;
            if (baseReq != null ? !baseReq.equals(_o.baseReq) : _o.baseReq != null) return false;
            return true;
        }

        /**
         * Starts from 0 and adds the baseReq hash, so an instance with a null baseReq always hashes to
         * 0.
         */
        public int hashCode() {
            int _result = 0;
            _result += baseReq != null ? baseReq.hashCode() : 0;
            return _result;
        }
    }

    /**
     * Response for the open school promotion config. The two nested messages, abTestResult and
     * baseResp are references. Clone is shallow and shares them, and equals defers to their own
     * equals.
     */
    @RpcKeep
    public static final class GetOpenSchoolPromotionConfigResp implements Serializable, Cloneable {

        private final static long serialVersionUID = 0;

        /**
         * The Java field is switch_ because switch is a reserved word. NameAlias keeps the name
         * "switch" for this field.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 1
        )
        @NameAlias("switch")
        public boolean switch_;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 2
        )
        public long startTimeSec;

        /**
         * endTimeSec is a long like startTimeSec. Nothing in this class checks any ordering between
         * the two.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 3
        )
        public long endTimeSec;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 4
        )
        public PB_EI_COMMERCE_PLUS.PlusPlanV2 promotionPlusPackage;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 5
        )
        public String abTestResult;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 6
        )
        public PB_EI_COMMERCE_TICKET_PACKAGE.TicketPackageV2 baseTicket;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(final Object _other) {
            if (_other == this) return true;
            if (!(_other instanceof PB_EI_Activity.GetOpenSchoolPromotionConfigResp)) return super.equals(_other);
            PB_EI_Activity.GetOpenSchoolPromotionConfigResp _o = (PB_EI_Activity.GetOpenSchoolPromotionConfigResp) _other;
            if (switch_ != _o.switch_) return false;
            if (startTimeSec != _o.startTimeSec) return false;
            if (endTimeSec != _o.endTimeSec) return false;
            if (promotionPlusPackage != null ? !promotionPlusPackage.equals(_o.promotionPlusPackage) : _o.promotionPlusPackage != null) return false;
            if (abTestResult != null ? !abTestResult.equals(_o.abTestResult) : _o.abTestResult != null) return false;
            if (baseTicket != null ? !baseTicket.equals(_o.baseTicket) : _o.baseTicket != null) return false;
            if (baseResp != null ? !baseResp.equals(_o.baseResp) : _o.baseResp != null) return false;
            return true;
        }

        /**
         * Seven fields are folded in declaration order with multiplier 31. The long fields go through
         * the same high-half XOR fold as Long.hashCode.
         */
        public int hashCode() {
            int _result = 0;
            _result = _result * 31 + (switch_ ? 1 : 0);
            _result = _result * 31 + (int) (startTimeSec ^ (startTimeSec >>> 32));
            _result = _result * 31 + (int) (endTimeSec ^ (endTimeSec >>> 32));
            _result = _result * 31 + (promotionPlusPackage != null ? promotionPlusPackage.hashCode() : 0);
            _result = _result * 31 + (abTestResult != null ? abTestResult.hashCode() : 0);
            _result = _result * 31 + (baseTicket != null ? baseTicket.hashCode() : 0);
            _result = _result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return _result;
        }
    }

    /**
     * Request holding only the base request at tag 255, aliased as "BaseReq". Its value semantics come
     * entirely from that one field.
     */
    @RpcKeep
    public static final class GetPointsAnswerGiftActivityStatusReq implements Serializable, Cloneable {

        private final static long serialVersionUID = 0;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        /**
         * Two requests with a null baseReq compare equal. Other classes fall back to Object.equals and
         * compare unequal.
         */
        public boolean equals(final Object _other) {
            if (_other == this) return true;
            if (!(_other instanceof PB_EI_Activity.GetPointsAnswerGiftActivityStatusReq)) return super.equals(_other);
            PB_EI_Activity.GetPointsAnswerGiftActivityStatusReq _o = (PB_EI_Activity.GetPointsAnswerGiftActivityStatusReq) _other;
            if (baseReq != null ? !baseReq.equals(_o.baseReq) : _o.baseReq != null) return false;
            return true;
        }

        public int hashCode() {
            int _result = 0;
            _result += baseReq != null ? baseReq.hashCode() : 0;
            return _result;
        }
    }

    /**
     * Response with a single int status aliased as "Status", plus the base response at tag 255.
     */
    @RpcKeep
    public static final class GetPointsAnswerGiftActivityStatusResp implements Serializable, Cloneable {

        private final static long serialVersionUID = 0;

        /**
         * A plain int, so an instance whose status was never set reads as 0.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 1
        )
        @NameAlias("Status")
        public int status;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(final Object _other) {
            if (_other == this) return true;
            if (!(_other instanceof PB_EI_Activity.GetPointsAnswerGiftActivityStatusResp)) return super.equals(_other);
            PB_EI_Activity.GetPointsAnswerGiftActivityStatusResp _o = (PB_EI_Activity.GetPointsAnswerGiftActivityStatusResp) _other;
            if (status != _o.status) return false;
            if (baseResp != null ? !baseResp.equals(_o.baseResp) : _o.baseResp != null) return false;
            return true;
        }

        /**
         * Mixes in status, then baseResp. For status 3 and a null baseResp the hash is 3*31 + 0 = 93.
         */
        public int hashCode() {
            int _result = 0;
            _result = _result * 31 + status;
            _result = _result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
            return _result;
        }
    }

    /**
     * Request carrying only the base request at tag 255. Clone shares that baseReq rather than copying
     * it.
     */
    @RpcKeep
    public static final class GetThanksGivingActivityConfigReq implements Serializable, Cloneable {

        /**
         * Fixed at 0, so Java serialization does not derive a new identifier when fields change.
         */
        private final static long serialVersionUID = 0;

        @com.bytedance.rpc.annotation.RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public boolean equals(final Object _other) {
            if (_other == this) return true;
            if (!(_other instanceof PB_EI_Activity.GetThanksGivingActivityConfigReq)) return super.equals(_other);
            PB_EI_Activity.GetThanksGivingActivityConfigReq _o = (PB_EI_Activity.GetThanksGivingActivityConfigReq) _other;
            if (baseReq != null ? !baseReq.equals(_o.baseReq) : _o.baseReq != null) return false;
            return true;
        }

        public int hashCode() {
            int _result = 0;
            _result += baseReq != null ? baseReq.hashCode() : 0;
            return _result;
        }
    }

    /**
     * Final, so the instanceof test in equals only ever admits this exact class, which keeps equals
     * symmetric.
     */
    @RpcKeep
    public static final class GetThanksGivingActivityConfigResp implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1)
        public String activityCode;
        @RpcFieldTag(id = 2)
        public String activityName;
        @RpcFieldTag(id = 3)
        public int activityStatus;
        @RpcFieldTag(id = 4)
        public long activityStart;
        @RpcFieldTag(id = 5)
        public long activityEnd;
        @RpcFieldTag(id = 6)
        public boolean showActivityBanner;
        @RpcFieldTag(id = 7)
        @NameAlias("PackageID")
        public String packageID;
        @RpcFieldTag(id = 8)
        @NameAlias("PackageIDDesc")
        public String packageIDDesc;
        @RpcFieldTag(id = 9)
        @NameAlias("RewardTicketNum")
        public long rewardTicketNum;
        @RpcFieldTag(id = 10)
        public int joinActivityStatus;


        /**
         * Object.clone copies field by field, so a clone shares the same baseResp instance with the
         * original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // For any other type super.equals is the identity check, already failed above, so this
            // yields false.
            if (!(obj instanceof PB_EI_Activity.GetThanksGivingActivityConfigResp)) {
                return super.equals(obj);
            }
            PB_EI_Activity.GetThanksGivingActivityConfigResp that = (PB_EI_Activity.GetThanksGivingActivityConfigResp) obj;

            if (this.activityCode == null ? that.activityCode != null : !this.activityCode.equals(that.activityCode)) {
                return false;
            }

            if (this.activityName == null ? that.activityName != null : !this.activityName.equals(that.activityName)) {
                return false;
            }

            if (this.activityStatus != that.activityStatus) {
                return false;
            }

            if (this.activityStart != that.activityStart) {
                return false;
            }

            if (this.activityEnd != that.activityEnd) {
                return false;
            }

            if (this.showActivityBanner != that.showActivityBanner) {
                return false;
            }

            if (this.packageID == null ? that.packageID != null : !this.packageID.equals(that.packageID)) {
                return false;
            }

            if (this.packageIDDesc == null ? that.packageIDDesc != null : !this.packageIDDesc.equals(that.packageIDDesc)) {
                return false;
            }

            if (this.rewardTicketNum != that.rewardTicketNum) {
                return false;
            }

            if (this.joinActivityStatus != that.joinActivityStatus) {
                return false;
            }

            // baseResp is declared first but compared last; the order in equals and hashCode, not the
            // declaration order, decides the hash.
            if (this.baseResp == null ? that.baseResp != null : !this.baseResp.equals(that.baseResp)) {
                return false;
            }

            return true;
        }

        /**
         * Must read the same fields as equals, or equal messages could hash apart. An all-null,
         * all-zero message hashes to 0.
         */
        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (activityCode != null ? activityCode.hashCode() : 0);
            result = 31 * result + (activityName != null ? activityName.hashCode() : 0);
            result = 31 * result + (int) activityStatus;
            // Folds the long into an int: activityStart = 0x100000001 gives 0x100000001 ^ 0x1 =
            // 0x100000000, whose low 32 bits are 0.
            result = 31 * result + (int) (activityStart ^ (activityStart >>> 32));
            result = 31 * result + (int) (activityEnd ^ (activityEnd >>> 32));
            // A true flag adds 1, a false one adds 0.
            result = 31 * result + (showActivityBanner ? 1 : 0);
            result = 31 * result + (packageID != null ? packageID.hashCode() : 0);
            result = 31 * result + (packageIDDesc != null ? packageIDDesc.hashCode() : 0);
            result = 31 * result + (int) (rewardTicketNum ^ (rewardTicketNum >>> 32));
            result = 31 * result + (int) joinActivityStatus;
            result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }

    }

    /**
     * Carries only baseReq, so two requests are equal exactly when their baseReq values are equal or
     * both null.
     */
    @RpcKeep
    public static final class GetUserMatchInfoReq implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;


        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Activity.GetUserMatchInfoReq)) {
                return super.equals(obj);
            }
            PB_EI_Activity.GetUserMatchInfoReq that = (PB_EI_Activity.GetUserMatchInfoReq) obj;

            if (this.baseReq == null ? that.baseReq != null : !this.baseReq.equals(that.baseReq)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // With one field the result is 31 * 0 + baseReq.hashCode(), so it equals baseReq's hash,
            // or 0 when null.
            int result = 0;
            result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }

    }

    @RpcKeep
    public static final class GetUserMatchInfoResp implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1)
        public PB_EI_Activity.GrowthMatchInfo matchInfo;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_Activity.GrowthGameWeekInfo> gameWeekList;
        @RpcFieldTag(id = 3)
        public int guessRightCnt;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_Activity.GrowthRewardInfo> totalRewardInfo;


        /**
         * Shallow: the clone shares matchInfo and both lists with the original, so a change to a list
         * through one is seen by the other.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Activity.GetUserMatchInfoResp)) {
                return super.equals(obj);
            }
            PB_EI_Activity.GetUserMatchInfoResp that = (PB_EI_Activity.GetUserMatchInfoResp) obj;

            if (this.matchInfo == null ? that.matchInfo != null : !this.matchInfo.equals(that.matchInfo)) {
                return false;
            }

            // List.equals compares element by element in order, so the same entries reordered make the
            // messages unequal; a null list never equals an empty one.
            if (this.gameWeekList == null ? that.gameWeekList != null : !this.gameWeekList.equals(that.gameWeekList)) {
                return false;
            }

            if (this.guessRightCnt != that.guessRightCnt) {
                return false;
            }

            if (this.totalRewardInfo == null ? that.totalRewardInfo != null : !this.totalRewardInfo.equals(that.totalRewardInfo)) {
                return false;
            }

            if (this.baseResp == null ? that.baseResp != null : !this.baseResp.equals(that.baseResp)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (matchInfo != null ? matchInfo.hashCode() : 0);
            // A null list adds 0, while an empty list adds its hashCode of 1, matching the null/empty
            // split in equals.
            result = 31 * result + (gameWeekList != null ? gameWeekList.hashCode() : 0);
            result = 31 * result + (int) guessRightCnt;
            result = 31 * result + (totalRewardInfo != null ? totalRewardInfo.hashCode() : 0);
            result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }

    }

    /**
     * Holds a single baseReq like other request classes, but instanceof keeps instances of different
     * request classes unequal even when their hashes match.
     */
    @RpcKeep
    public static final class GetUserWorldCupInfoReq implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;


        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Activity.GetUserWorldCupInfoReq)) {
                return super.equals(obj);
            }
            PB_EI_Activity.GetUserWorldCupInfoReq that = (PB_EI_Activity.GetUserWorldCupInfoReq) obj;

            if (this.baseReq == null ? that.baseReq != null : !this.baseReq.equals(that.baseReq)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Result is just baseReq's hash: 31 * 0 + h = h, or 0 when baseReq is null.
            int result = 0;
            result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }

    }

    @RpcKeep
    public static final class GetUserWorldCupInfoResp implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        /**
         * Order matters: equals compares this list with List.equals, so the same names in another
         * order make two responses differ.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> guessTeamNameList;
        @RpcFieldTag(id = 2)
        public PB_EI_Activity.HitWorldCupAward guessAward;
        @RpcFieldTag(id = 3)
        public PB_EI_Activity.HitWorldCupAward finalAward;


        /**
         * Shallow copy; guessAward, finalAward and the name list stay shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Activity.GetUserWorldCupInfoResp)) {
                return super.equals(obj);
            }
            PB_EI_Activity.GetUserWorldCupInfoResp that = (PB_EI_Activity.GetUserWorldCupInfoResp) obj;

            if (this.guessTeamNameList == null ? that.guessTeamNameList != null : !this.guessTeamNameList.equals(that.guessTeamNameList)) {
                return false;
            }

            if (this.guessAward == null ? that.guessAward != null : !this.guessAward.equals(that.guessAward)) {
                return false;
            }

            if (this.finalAward == null ? that.finalAward != null : !this.finalAward.equals(that.finalAward)) {
                return false;
            }

            if (this.baseResp == null ? that.baseResp != null : !this.baseResp.equals(that.baseResp)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // guessAward and finalAward have the same type but sit at different positions in the
            // 31-multiplier chain, so swapping their values usually changes the hash.
            int result = 0;
            result = 31 * result + (guessTeamNameList != null ? guessTeamNameList.hashCode() : 0);
            result = 31 * result + (guessAward != null ? guessAward.hashCode() : 0);
            result = 31 * result + (finalAward != null ? finalAward.hashCode() : 0);
            result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Equality and hash depend on baseReq alone; with baseReq null, every instance equals every other
     * and hashes to 0.
     */
    @RpcKeep
    public static final class GetWorldCupInfoReq implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;


        /**
         * Shallow: the clone refers to the same baseReq object.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Activity.GetWorldCupInfoReq)) {
                return super.equals(obj);
            }
            PB_EI_Activity.GetWorldCupInfoReq that = (PB_EI_Activity.GetWorldCupInfoReq) obj;

            if (this.baseReq == null ? that.baseReq != null : !this.baseReq.equals(that.baseReq)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }

    }

    @RpcKeep
    public static final class GetWorldCupInfoResp implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> teamNameList;
        @RpcFieldTag(id = 2)
        public long guessCount;
        @RpcFieldTag(id = 3)
        public long beginTimeSec;
        @RpcFieldTag(id = 4)
        public long guessEndTimeSec;
        @RpcFieldTag(id = 5)
        public long endTimeSec;
        @RpcFieldTag(id = 6)
        public String championTeam;
        @RpcFieldTag(id = 7)
        public boolean purchasedPlus;
        /**
         * Declaration order does not follow the tag ids here (7, 10, 8, 9); equals and hashCode walk
         * the fields in declaration order, with baseResp last.
         */
        @RpcFieldTag(id = 10)
        public boolean isPlus;
        @RpcFieldTag(id = 8)
        public PB_EI_Activity.WorldCupAwardInfo worldCupAwardInfo;
        @RpcFieldTag(id = 9)
        public int stage;


        /**
         * Shallow: teamNameList and worldCupAwardInfo are shared with the clone.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Activity.GetWorldCupInfoResp)) {
                return super.equals(obj);
            }
            PB_EI_Activity.GetWorldCupInfoResp that = (PB_EI_Activity.GetWorldCupInfoResp) obj;

            // A null teamNameList never equals an empty list, and lists compare element by element in
            // order.
            if (this.teamNameList == null ? that.teamNameList != null : !this.teamNameList.equals(that.teamNameList)) {
                return false;
            }

            if (this.guessCount != that.guessCount) {
                return false;
            }

            if (this.beginTimeSec != that.beginTimeSec) {
                return false;
            }

            if (this.guessEndTimeSec != that.guessEndTimeSec) {
                return false;
            }

            if (this.endTimeSec != that.endTimeSec) {
                return false;
            }

            if (this.championTeam == null ? that.championTeam != null : !this.championTeam.equals(that.championTeam)) {
                return false;
            }

            if (this.purchasedPlus != that.purchasedPlus) {
                return false;
            }

            if (this.isPlus != that.isPlus) {
                return false;
            }

            if (this.worldCupAwardInfo == null ? that.worldCupAwardInfo != null : !this.worldCupAwardInfo.equals(that.worldCupAwardInfo)) {
                return false;
            }

            if (this.stage != that.stage) {
                return false;
            }

            if (this.baseResp == null ? that.baseResp != null : !this.baseResp.equals(that.baseResp)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = 31 * result + (teamNameList != null ? teamNameList.hashCode() : 0);
            // Each long is folded as (int) (v ^ (v >>> 32)): guessCount = 3 gives 3 ^ 0 = 3, and 2^32
            // gives high word 1 XOR low word 0 = 1.
            result = 31 * result + (int) (guessCount ^ (guessCount >>> 32));
            result = 31 * result + (int) (beginTimeSec ^ (beginTimeSec >>> 32));
            result = 31 * result + (int) (guessEndTimeSec ^ (guessEndTimeSec >>> 32));
            result = 31 * result + (int) (endTimeSec ^ (endTimeSec >>> 32));
            result = 31 * result + (championTeam != null ? championTeam.hashCode() : 0);
            // purchasedPlus and isPlus each add 1 or 0, at different positions in the chain, so the
            // two flags affect the hash separately.
            result = 31 * result + (purchasedPlus ? 1 : 0);
            result = 31 * result + (isPlus ? 1 : 0);
            result = 31 * result + (worldCupAwardInfo != null ? worldCupAwardInfo.hashCode() : 0);
            result = 31 * result + (int) stage;
            result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GrantNewUserAwardActivityReq implements Serializable, Cloneable {

        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 1)
        public int awardType;
        @RpcFieldTag(id = 2)
        public boolean coldStart;


        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Non-matching types fall through to Object identity, already ruled out above, so the
            // result is false.
            if (!(obj instanceof PB_EI_Activity.GrantNewUserAwardActivityReq)) {
                return super.equals(obj);
            }
            PB_EI_Activity.GrantNewUserAwardActivityReq that = (PB_EI_Activity.GrantNewUserAwardActivityReq) obj;

            if (this.awardType != that.awardType) {
                return false;
            }

            if (this.coldStart != that.coldStart) {
                return false;
            }

            if (this.baseReq == null ? that.baseReq != null : !this.baseReq.equals(that.baseReq)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            // awardType enters as-is. Example: awardType = 2, coldStart = true, baseReq null gives
            // ((0*31 + 2)*31 + 1)*31 + 0 = 63 * 31 = 1953.
            result = 31 * result + awardType;
            result = 31 * result + (coldStart ? 1 : 0);
            result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class ActivityAddTicketsReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.ActivityAddTicketsReq)) {
                return false;
            }
            PB_EI_Activity.ActivityAddTicketsReq other = (PB_EI_Activity.ActivityAddTicketsReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ActivityAddTicketsResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.ActivityAddTicketsResp)) {
                return false;
            }
            PB_EI_Activity.ActivityAddTicketsResp other = (PB_EI_Activity.ActivityAddTicketsResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ActivityDisplayReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.ActivityDisplayReq)) {
                return false;
            }
            PB_EI_Activity.ActivityDisplayReq other = (PB_EI_Activity.ActivityDisplayReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ActivityDisplayResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.ActivityDisplayResp)) {
                return false;
            }
            PB_EI_Activity.ActivityDisplayResp other = (PB_EI_Activity.ActivityDisplayResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ExamWeekPrizesReportReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.ExamWeekPrizesReportReq)) {
                return false;
            }
            PB_EI_Activity.ExamWeekPrizesReportReq other = (PB_EI_Activity.ExamWeekPrizesReportReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ExamWeekPrizesReportResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.ExamWeekPrizesReportResp)) {
                return false;
            }
            PB_EI_Activity.ExamWeekPrizesReportResp other = (PB_EI_Activity.ExamWeekPrizesReportResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetCommonActivityConfigReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String activityCode;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.GetCommonActivityConfigReq)) {
                return false;
            }
            PB_EI_Activity.GetCommonActivityConfigReq other = (PB_EI_Activity.GetCommonActivityConfigReq) o;
            if (this.activityCode == null ? other.activityCode != null : !this.activityCode.equals(other.activityCode)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.activityCode != null ? this.activityCode.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetCommonActivityConfigResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.GetCommonActivityConfigResp)) {
                return false;
            }
            PB_EI_Activity.GetCommonActivityConfigResp other = (PB_EI_Activity.GetCommonActivityConfigResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GrantNewUserAwardActivityResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean grantSuccess;
        @RpcFieldTag(id = 2)
        public int grantCount;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.GrantNewUserAwardActivityResp)) {
                return false;
            }
            PB_EI_Activity.GrantNewUserAwardActivityResp other = (PB_EI_Activity.GrantNewUserAwardActivityResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GrowthGameWeekInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.GrowthGameWeekInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class GrowthMatchInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.GrowthMatchInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class GrowthRewardInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.GrowthRewardInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class GuessWorldCupReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.GuessWorldCupReq)) {
                return false;
            }
            PB_EI_Activity.GuessWorldCupReq other = (PB_EI_Activity.GuessWorldCupReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GuessWorldCupResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.GuessWorldCupResp)) {
                return false;
            }
            PB_EI_Activity.GuessWorldCupResp other = (PB_EI_Activity.GuessWorldCupResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class HitWorldCupAward implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.HitWorldCupAward)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class JoinPointsAnswerGiftActivityReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.JoinPointsAnswerGiftActivityReq)) {
                return false;
            }
            PB_EI_Activity.JoinPointsAnswerGiftActivityReq other = (PB_EI_Activity.JoinPointsAnswerGiftActivityReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class JoinPointsAnswerGiftActivityResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.JoinPointsAnswerGiftActivityResp)) {
                return false;
            }
            PB_EI_Activity.JoinPointsAnswerGiftActivityResp other = (PB_EI_Activity.JoinPointsAnswerGiftActivityResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ListResourceV2Req implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String customVars;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> resourceMetaKeys;
        @RpcFieldTag(id = 3)
        public long lastInstallTimeSec;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.ListResourceV2Req)) {
                return false;
            }
            PB_EI_Activity.ListResourceV2Req other = (PB_EI_Activity.ListResourceV2Req) o;
            if (this.customVars == null ? other.customVars != null : !this.customVars.equals(other.customVars)) {
                return false;
            }
            if (this.resourceMetaKeys == null ? other.resourceMetaKeys != null : !this.resourceMetaKeys.equals(other.resourceMetaKeys)) {
                return false;
            }
            if (this.lastInstallTimeSec != other.lastInstallTimeSec) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.customVars != null ? this.customVars.hashCode() : 0);
            result = result * 31 + (this.resourceMetaKeys != null ? this.resourceMetaKeys.hashCode() : 0);
            result = result * 31 + Long.hashCode(this.lastInstallTimeSec);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ParticipateCommonActivityReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String activityCode;
        @RpcFieldTag(id = 2)
        public String requestID;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.ParticipateCommonActivityReq)) {
                return false;
            }
            PB_EI_Activity.ParticipateCommonActivityReq other = (PB_EI_Activity.ParticipateCommonActivityReq) o;
            if (this.activityCode == null ? other.activityCode != null : !this.activityCode.equals(other.activityCode)) {
                return false;
            }
            if (this.requestID == null ? other.requestID != null : !this.requestID.equals(other.requestID)) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.activityCode != null ? this.activityCode.hashCode() : 0);
            result = result * 31 + (this.requestID != null ? this.requestID.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ParticipateCommonActivityResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.ParticipateCommonActivityResp)) {
                return false;
            }
            PB_EI_Activity.ParticipateCommonActivityResp other = (PB_EI_Activity.ParticipateCommonActivityResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PutUserReadReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.PutUserReadReq)) {
                return false;
            }
            PB_EI_Activity.PutUserReadReq other = (PB_EI_Activity.PutUserReadReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PutUserReadResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.PutUserReadResp)) {
                return false;
            }
            PB_EI_Activity.PutUserReadResp other = (PB_EI_Activity.PutUserReadResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ReceiveUserRewardReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.ReceiveUserRewardReq)) {
                return false;
            }
            PB_EI_Activity.ReceiveUserRewardReq other = (PB_EI_Activity.ReceiveUserRewardReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ReceiveUserRewardResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.ReceiveUserRewardResp)) {
                return false;
            }
            PB_EI_Activity.ReceiveUserRewardResp other = (PB_EI_Activity.ReceiveUserRewardResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SetUserGuessReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.SetUserGuessReq)) {
                return false;
            }
            PB_EI_Activity.SetUserGuessReq other = (PB_EI_Activity.SetUserGuessReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SetUserGuessResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.SetUserGuessResp)) {
                return false;
            }
            PB_EI_Activity.SetUserGuessResp other = (PB_EI_Activity.SetUserGuessResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class WorldCupAwardInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_Activity.WorldCupAwardInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }
}
