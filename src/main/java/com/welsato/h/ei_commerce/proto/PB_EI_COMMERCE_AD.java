package com.welsato.h.ei_commerce.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.Map;
import java.util.List;
import java.util.Objects;

public final class PB_EI_COMMERCE_AD {
    private PB_EI_COMMERCE_AD() {}

    /**
     * Each NameAlias text equals the constant's number. UNRECOGNIZED has no alias and no number of its
     * own.
     */
    @RpcKeep
    public enum ADBizIDType {
        @NameAlias("0")
        ADBizIDTypeUnknown(0),
        @NameAlias("1")
        ADBizIDTypeQuetionID(1),
        @NameAlias("2")
        ADBizIDTypeSolutionID(2),
        @NameAlias("3")
        ADBizIDTypeAnswerID(3),
        @NameAlias("4")
        ADBizIDTypeUserID(4),
        @NameAlias("5")
        ADBizIDTypeCommentID(5),
        @NameAlias("6")
        ADBizIDTypeMatrixID(6),
        UNRECOGNIZED(-1);

        private final int value;

        ADBizIDType(int i) {
            this.value = i;
        }

        /**
         * Numbers 0 to 6 map to constants. Any other number, including -1, returns null rather than
         * UNRECOGNIZED, so callers must check for null.
         */
        public static PB_EI_COMMERCE_AD.ADBizIDType findByValue(int i) {
            if (i == 0) {
                return ADBizIDTypeUnknown;
            }
            if (i == 1) {
                return ADBizIDTypeQuetionID;
            }
            if (i == 2) {
                return ADBizIDTypeSolutionID;
            }
            if (i == 3) {
                return ADBizIDTypeAnswerID;
            }
            if (i == 4) {
                return ADBizIDTypeUserID;
            }
            if (i == 5) {
                return ADBizIDTypeCommentID;
            }
            if (i != 6) {
                return null;
            }
            return ADBizIDTypeMatrixID;
        }

        /**
         * UNRECOGNIZED holds -1, which findByValue never accepts, so asking for its number throws.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Each NameAlias text equals the constant's number. A new constant needs a matching alias, a case
     * in findByValue and a distinct value.
     */
    @RpcKeep
    public enum ADBizType {
        @NameAlias("0")
        ADBizTypeUnknown(0),
        @NameAlias("1")
        ADBizTypeTicket(1),
        @NameAlias("2")
        ADBizTypeQuestionSearch(2),
        @NameAlias("3")
        ADBizTypeCrowdAccelerate(3),
        @NameAlias("4")
        ADBizTypeCrowdUnlock(4),
        @NameAlias("5")
        ADBizTypeCommunityAnswer(5),
        @NameAlias("6")
        ADBizTypePoint(6),
        @NameAlias("7")
        ADBizTypeCommunityPost(7),
        @NameAlias("8")
        ADBizTypeCrowdUnlockPoint(8),
        @NameAlias("9")
        ADBizTypeAssetAnswer(9),
        @NameAlias("10")
        ADBizTypeAI(10),
        @NameAlias("11")
        ADBizTypeIndex(11),
        @NameAlias("12")
        ADBizTypeAnswerCard(12),
        @NameAlias("13")
        ADBizTypeSearchAnswerCard(13),
        @NameAlias("14")
        ADBizTypePointV2(14),
        @NameAlias("15")
        ADBizTypeGAPointUnlock(15),
        UNRECOGNIZED(-1);

        private final int value;

        ADBizType(int i) {
            this.value = i;
        }

        /**
         * Only 0 to 15 map to constants. Every other number, -1 included, reaches default and returns
         * null, never UNRECOGNIZED. A constant added without a case here decodes as null.
         */
        public static PB_EI_COMMERCE_AD.ADBizType findByValue(int i) {
            switch (i) {
                case 0:
                    return ADBizTypeUnknown;
                case 1:
                    return ADBizTypeTicket;
                case 2:
                    return ADBizTypeQuestionSearch;
                case 3:
                    return ADBizTypeCrowdAccelerate;
                case 4:
                    return ADBizTypeCrowdUnlock;
                case 5:
                    return ADBizTypeCommunityAnswer;
                case 6:
                    return ADBizTypePoint;
                case 7:
                    return ADBizTypeCommunityPost;
                case 8:
                    return ADBizTypeCrowdUnlockPoint;
                case 9:
                    return ADBizTypeAssetAnswer;
                case 10:
                    return ADBizTypeAI;
                case 11:
                    return ADBizTypeIndex;
                case 12:
                    return ADBizTypeAnswerCard;
                case 13:
                    return ADBizTypeSearchAnswerCard;
                case 14:
                    return ADBizTypePointV2;
                case 15:
                    return ADBizTypeGAPointUnlock;
                default:
                    return null;
            }
        }

        /**
         * This throws for UNRECOGNIZED because its -1 has no matching case in findByValue, so it
         * cannot be sent back.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    /**
     * Field order in the class differs from tag order. The annotations assign tags 1 to 4, and baseReq
     * sits at tag 255.
     */
    @RpcKeep
    public static final class ADCashReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(id = 2)
        public long bizID;
        @RpcFieldTag(id = 3)
        public int bizIDType;
        @RpcFieldTag(id = 1)
        public int bizType;
        @RpcFieldTag(id = 4)
        public long idemTimestamp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // A non-matching type falls to Object.equals, which is identity. Identity already failed
            // above, so this returns false.
            if (!(obj instanceof PB_EI_COMMERCE_AD.ADCashReq)) {
                return super.equals(obj);
            }
            PB_EI_COMMERCE_AD.ADCashReq req = (PB_EI_COMMERCE_AD.ADCashReq) obj;
            if (this.bizType != req.bizType) {
                return false;
            }
            if (this.bizID != req.bizID) {
                return false;
            }
            if (this.bizIDType != req.bizIDType) {
                return false;
            }
            if (this.idemTimestamp != req.idemTimestamp) {
                return false;
            }
            // Two null baseReq values count as equal. A non-null one defers to BaseReq.equals, and
            // that result is final.
            PB_Base.BaseReq baseReq = this.baseReq;
            PB_Base.BaseReq otherBaseReq = req.baseReq;
            if (baseReq != null) {
                return baseReq.equals(otherBaseReq);
            }
            if (otherBaseReq != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Each long is folded to an int by XORing its halves. For example, bizID 0x100000001 folds
            // to 1 ^ 1 = 0. The fields match those in equals, so equal requests hash alike.
            int head = ((this.bizType + 0) * 31) + ((int) (this.bizID ^ (this.bizID >>> 32)));
            int idType = this.bizIDType;
            long timestamp = this.idemTimestamp;
            int withTimestamp = (((head * 31) + idType) * 31) + ((int) (timestamp ^ (timestamp >>> 32)));
            PB_Base.BaseReq baseReq = this.baseReq;
            return (withTimestamp * 31) + (baseReq != null ? baseReq.hashCode() : 0);
        }
    }

    @RpcKeep
    public static final class ADCashResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 2)
        public long balance;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(id = 1)
        public long cashCount;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // A non-matching type falls to Object identity, which already failed above, so the result
            // is false.
            if (!(obj instanceof PB_EI_COMMERCE_AD.ADCashResp)) {
                return super.equals(obj);
            }
            PB_EI_COMMERCE_AD.ADCashResp resp = (PB_EI_COMMERCE_AD.ADCashResp) obj;
            if (this.cashCount != resp.cashCount) {
                return false;
            }
            if (this.balance != resp.balance) {
                return false;
            }
            // baseResp is compared null-safely and decides the result last. Two nulls are equal.
            PB_Base.BaseResp baseResp = this.baseResp;
            PB_Base.BaseResp otherBaseResp = resp.baseResp;
            if (baseResp != null) {
                return baseResp.equals(otherBaseResp);
            }
            if (otherBaseResp != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            long cashCount = this.cashCount;
            // The fields combine in the same order as equals: cashCount, then balance, then baseResp,
            // using multiplier 31. For example, cashCount 5, balance 2 and no baseResp give
            // (5*31+2)*31 = 4867.
            int cashHash = ((int) (cashCount ^ (cashCount >>> 32))) + 0;
            long balance = this.balance;
            int withBalance = (cashHash * 31) + ((int) (balance ^ (balance >>> 32)));
            PB_Base.BaseResp baseResp = this.baseResp;
            return (withBalance * 31) + (baseResp != null ? baseResp.hashCode() : 0);
        }
    }

    /**
     * Every nested config may be null. equals and hashCode treat null as equal only to null, and a
     * null field contributes 0 to the hash.
     */
    @RpcKeep
    public static final class ADConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        /**
         * NameAlias supplies the name AdProvider, which differs in case from the Java field name.
         */
        @RpcFieldTag(id = 2)
        @NameAlias("AdProvider")
        public String adProvider;
        @RpcFieldTag(id = 13)
        public boolean adFrequencySwitch;
        @RpcFieldTag(id = 14)
        public PB_EI_COMMERCE_AD.ADConfigAI ai;
        @RpcFieldTag(id = 15)
        public PB_EI_COMMERCE_AD.ADConfigAnswerCard answerCard;
        @RpcFieldTag(id = 12)
        public PB_EI_COMMERCE_AD.ADConfigAssetAnswer assetAnswer;
        @RpcFieldTag(id = 8)
        public PB_EI_COMMERCE_AD.ADConfigCommunityAnswer communityAnswer;
        @RpcFieldTag(id = 9)
        public PB_EI_COMMERCE_AD.ADConfigCommunityPostPoint communityPostPoint;
        @RpcFieldTag(id = 11)
        public PB_EI_COMMERCE_AD.ADConfigCrowdUnlockPoint crowdUnlockPoint;
        @RpcFieldTag(id = 4)
        public PB_EI_COMMERCE_AD.ADConfigCrowd crwowd;
        @RpcFieldTag(id = 3)
        public PB_EI_COMMERCE_AD.ADConfigIndex indexAD;
        @RpcFieldTag(id = 6)
        public PB_EI_COMMERCE_AD.ADPlacement placement;
        @RpcFieldTag(id = 10)
        public PB_EI_COMMERCE_AD.ADConfigPoint point;
        @RpcFieldTag(id = 7)
        public PB_EI_COMMERCE_AD.ADConfigQuestionSearch questionSearch;
        /**
         * switch is a Java keyword, so the field is switch_ and NameAlias restores the name switch.
         */
        @RpcFieldTag(id = 1)
        @NameAlias("switch")
        public boolean switch_;
        @RpcFieldTag(id = 5)
        public PB_EI_COMMERCE_AD.ADConfigTicket ticket;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other type falls to Object identity, which already failed above, so the result is
            // false.
            if (!(obj instanceof PB_EI_COMMERCE_AD.ADConfig)) {
                return super.equals(obj);
            }
            PB_EI_COMMERCE_AD.ADConfig config = (PB_EI_COMMERCE_AD.ADConfig) obj;
            // Any mismatch returns false at once. A field added to this class needs a check here and a
            // term at the same position in hashCode, or equal configs may hash differently.
            if (this.switch_ != config.switch_) {
                return false;
            }
            String adProvider = this.adProvider;
            if (adProvider != null ? !adProvider.equals(config.adProvider) : config.adProvider != null) {
                return false;
            }
            PB_EI_COMMERCE_AD.ADConfigIndex indexAD = this.indexAD;
            if (indexAD != null ? !indexAD.equals(config.indexAD) : config.indexAD != null) {
                return false;
            }
            PB_EI_COMMERCE_AD.ADConfigCrowd crwowd = this.crwowd;
            if (crwowd != null ? !crwowd.equals(config.crwowd) : config.crwowd != null) {
                return false;
            }
            PB_EI_COMMERCE_AD.ADConfigTicket ticket = this.ticket;
            if (ticket != null ? !ticket.equals(config.ticket) : config.ticket != null) {
                return false;
            }
            PB_EI_COMMERCE_AD.ADPlacement placement = this.placement;
            if (placement != null ? !placement.equals(config.placement) : config.placement != null) {
                return false;
            }
            PB_EI_COMMERCE_AD.ADConfigQuestionSearch questionSearch = this.questionSearch;
            if (questionSearch != null ? !questionSearch.equals(config.questionSearch) : config.questionSearch != null) {
                return false;
            }
            PB_EI_COMMERCE_AD.ADConfigCommunityAnswer communityAnswer = this.communityAnswer;
            if (communityAnswer != null ? !communityAnswer.equals(config.communityAnswer) : config.communityAnswer != null) {
                return false;
            }
            PB_EI_COMMERCE_AD.ADConfigCommunityPostPoint communityPostPoint = this.communityPostPoint;
            if (communityPostPoint != null ? !communityPostPoint.equals(config.communityPostPoint) : config.communityPostPoint != null) {
                return false;
            }
            PB_EI_COMMERCE_AD.ADConfigPoint point = this.point;
            if (point != null ? !point.equals(config.point) : config.point != null) {
                return false;
            }
            PB_EI_COMMERCE_AD.ADConfigCrowdUnlockPoint crowdUnlockPoint = this.crowdUnlockPoint;
            if (crowdUnlockPoint != null ? !crowdUnlockPoint.equals(config.crowdUnlockPoint) : config.crowdUnlockPoint != null) {
                return false;
            }
            PB_EI_COMMERCE_AD.ADConfigAssetAnswer assetAnswer = this.assetAnswer;
            if (assetAnswer != null ? !assetAnswer.equals(config.assetAnswer) : config.assetAnswer != null) {
                return false;
            }
            if (this.adFrequencySwitch != config.adFrequencySwitch) {
                return false;
            }
            PB_EI_COMMERCE_AD.ADConfigAI ai = this.ai;
            if (ai != null ? !ai.equals(config.ai) : config.ai != null) {
                return false;
            }
            // answerCard is checked last and its result is returned directly. Two null values are
            // equal, and a null on one side only is unequal.
            PB_EI_COMMERCE_AD.ADConfigAnswerCard answerCard = this.answerCard;
            PB_EI_COMMERCE_AD.ADConfigAnswerCard otherAnswerCard = config.answerCard;
            if (answerCard != null) {
                return answerCard.equals(otherAnswerCard);
            }
            if (otherAnswerCard != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash adds each field in equals order and multiplies by 31 before the next one.
            // Booleans count as 1 or 0, and null nested configs count as 0. With all fields at their
            // defaults the hash is 0. With only switch_ true it is 31 to the 14th power, wrapped
            // silently by int overflow.
            int switchBit = 1;
            boolean switchOn = this.switch_;

            if (!switchOn) {
                switchBit = 0;
            }
            int switchHash = (switchBit + 0) * 31;
            String adProvider = this.adProvider;
            int answerCardHash = 0;

            int afterProvider = (switchHash + (adProvider != null ? adProvider.hashCode() : 0)) * 31;
            PB_EI_COMMERCE_AD.ADConfigIndex indexAD = this.indexAD;

            int afterIndex = (afterProvider + (indexAD != null ? indexAD.hashCode() : 0)) * 31;
            PB_EI_COMMERCE_AD.ADConfigCrowd crwowd = this.crwowd;

            int afterCrowd = (afterIndex + (crwowd != null ? crwowd.hashCode() : 0)) * 31;
            PB_EI_COMMERCE_AD.ADConfigTicket ticket = this.ticket;

            int afterTicket = (afterCrowd + (ticket != null ? ticket.hashCode() : 0)) * 31;
            PB_EI_COMMERCE_AD.ADPlacement placement = this.placement;

            int afterPlacement = (afterTicket + (placement != null ? placement.hashCode() : 0)) * 31;
            PB_EI_COMMERCE_AD.ADConfigQuestionSearch questionSearch = this.questionSearch;

            int afterQuestionSearch = (afterPlacement + (questionSearch != null ? questionSearch.hashCode() : 0)) * 31;
            PB_EI_COMMERCE_AD.ADConfigCommunityAnswer communityAnswer = this.communityAnswer;

            int afterCommunityAnswer = (afterQuestionSearch + (communityAnswer != null ? communityAnswer.hashCode() : 0)) * 31;
            PB_EI_COMMERCE_AD.ADConfigCommunityPostPoint communityPostPoint = this.communityPostPoint;

            int afterCommunityPostPoint = (afterCommunityAnswer + (communityPostPoint != null ? communityPostPoint.hashCode() : 0)) * 31;
            PB_EI_COMMERCE_AD.ADConfigPoint point = this.point;

            int afterPoint = (afterCommunityPostPoint + (point != null ? point.hashCode() : 0)) * 31;
            PB_EI_COMMERCE_AD.ADConfigCrowdUnlockPoint crowdUnlockPoint = this.crowdUnlockPoint;

            int afterCrowdUnlockPoint = (afterPoint + (crowdUnlockPoint != null ? crowdUnlockPoint.hashCode() : 0)) * 31;
            PB_EI_COMMERCE_AD.ADConfigAssetAnswer assetAnswer = this.assetAnswer;

            int afterAssetAnswer = (afterCrowdUnlockPoint + (assetAnswer != null ? assetAnswer.hashCode() : 0)) * 31;

            // adFrequencySwitch counts as 1 or 0, in the same position where equals checks it.
            int adFrequencySwitchInt = this.adFrequencySwitch ? 1 : 0;

            int afterFrequency = (afterAssetAnswer + adFrequencySwitchInt) * 31;
            PB_EI_COMMERCE_AD.ADConfigAI ai = this.ai;

            int afterAi = (afterFrequency + (ai != null ? ai.hashCode() : 0)) * 31;
            PB_EI_COMMERCE_AD.ADConfigAnswerCard answerCard = this.answerCard;

            if (answerCard != null) {
                answerCardHash = answerCard.hashCode();
            }

            // answerCard is the last term, so it is added without a further multiply by 31.
            return afterAi + answerCardHash;
        }
    }

    @RpcKeep
    public static final class ADConfigAI implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        @NameAlias("switch")
        public boolean switch_;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other type falls to Object identity, which already failed above, so the result is
            // false.
            if (!(obj instanceof PB_EI_COMMERCE_AD.ADConfigAI)) {
                return super.equals(obj);
            }
            return this.switch_ == ((PB_EI_COMMERCE_AD.ADConfigAI) obj).switch_;
        }

        @Override
        public int hashCode() {
            // The hash is 1 when switch_ is true and 0 when false, matching the single field equals
            // compares.
            return 0 + (this.switch_ ? 1 : 0);
        }
    }

    @RpcKeep
    public static final class ADConfigAnswerCard implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 2)
        public long cashCardLimitPerWeek;
        @RpcFieldTag(id = 4)
        public long cashTicketCosts;
        @RpcFieldTag(id = 3)
        public long cashTicketLimitPerWeek;
        @RpcFieldTag(id = 1)
        @NameAlias("switch")
        public boolean switch_;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other type falls to Object identity, which already failed above, so the result is
            // false.
            if (!(obj instanceof PB_EI_COMMERCE_AD.ADConfigAnswerCard)) {
                return super.equals(obj);
            }
            PB_EI_COMMERCE_AD.ADConfigAnswerCard card = (PB_EI_COMMERCE_AD.ADConfigAnswerCard) obj;
            if (this.switch_ != card.switch_) {
                return false;
            }
            if (this.cashCardLimitPerWeek != card.cashCardLimitPerWeek) {
                return false;
            }
            if (this.cashTicketLimitPerWeek != card.cashTicketLimitPerWeek) {
                return false;
            }
            if (this.cashTicketCosts != card.cashTicketCosts) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // switch_ contributes 31 or 0. Each long is folded by XORing its halves, and the folded
            // values are added in equals order with multiplier 31. For example, switch_ true and all
            // three longs 0 give 31*31*31 = 29791.
            int switchHash = ((this.switch_ ? 1 : 0) + 0) * 31;
            long cardLimit = this.cashCardLimitPerWeek;
            int withCardLimit = switchHash + ((int) (cardLimit ^ (cardLimit >>> 32)));
            long ticketLimit = this.cashTicketLimitPerWeek;
            int withTicketLimit = (withCardLimit * 31) + ((int) (ticketLimit ^ (ticketLimit >>> 32)));
            long ticketCosts = this.cashTicketCosts;
            return (withTicketLimit * 31) + ((int) (ticketCosts ^ (ticketCosts >>> 32)));
        }
    }

    @RpcKeep
    public static final class ADConfigAssetAnswer implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        @NameAlias("switch")
        public boolean switch_;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other type falls to Object identity, which already failed above, so the result is
            // false.
            if (!(obj instanceof PB_EI_COMMERCE_AD.ADConfigAssetAnswer)) {
                return super.equals(obj);
            }
            return this.switch_ == ((PB_EI_COMMERCE_AD.ADConfigAssetAnswer) obj).switch_;
        }

        @Override
        public int hashCode() {
            // The hash is 1 for switch_ true and 0 for false, so objects that equals treats as equal
            // always hash alike.
            return 0 + (this.switch_ ? 1 : 0);
        }
    }

    @RpcKeep
    public static final class ADConfigCommunityAnswer implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        @NameAlias("switch")
        public boolean switch_;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other type falls to Object identity, which already failed above, so the result is
            // false.
            if (!(obj instanceof PB_EI_COMMERCE_AD.ADConfigCommunityAnswer)) {
                return super.equals(obj);
            }
            return this.switch_ == ((PB_EI_COMMERCE_AD.ADConfigCommunityAnswer) obj).switch_;
        }

        @Override
        public int hashCode() {
            // switch_ is the only field, so the hash takes just two values: 1 when on and 0 when off.
            return 0 + (this.switch_ ? 1 : 0);
        }
    }

    @RpcKeep
    public static final class ADConfigCommunityPostPoint implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        @NameAlias("switch")
        public boolean switch_;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            // Any other type falls to Object identity, which already failed above, so the result is
            // false.
            if (!(obj instanceof PB_EI_COMMERCE_AD.ADConfigCommunityPostPoint)) {
                return super.equals(obj);
            }
            return this.switch_ == ((PB_EI_COMMERCE_AD.ADConfigCommunityPostPoint) obj).switch_;
        }

        @Override
        public int hashCode() {
            // The hash is 1 when switch_ is on and 0 when off, matching the one field compared in
            // equals.
            return 0 + (this.switch_ ? 1 : 0);
        }
    }

    /**
     * Crowd settings. The tag ids identify fields in serialized form, so keep each id tied to its
     * field when editing.
     */
    @RpcKeep
    public static final class ADConfigCrowd implements Serializable, Cloneable {
        /**
         * Kept at 0. Java serialization rejects a stream whose stored UID differs, so changing this
         * breaks reading instances serialized earlier.
         */
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
            id = 1
        )
        public long watchTimesPerCrowd;
        @RpcFieldTag(
            id = 2
        )
        public long accelerateStageNum;
        @RpcFieldTag(
            id = 3
        )
        @NameAlias("switch_unlock")
        public boolean switchUnlock;
        @RpcFieldTag(
            id = 4
        )
        @NameAlias("switch_accelerate")
        public boolean switchAccelerate;

        public ADConfigCrowd() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_AD.ADConfigCrowd)) {
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_AD.ADConfigCrowd other = (PB_EI_COMMERCE_AD.ADConfigCrowd)obj;
                if (this.watchTimesPerCrowd != other.watchTimesPerCrowd) {
                    return false;
                } else if (this.accelerateStageNum != other.accelerateStageNum) {
                    return false;
                } else if (this.switchUnlock != other.switchUnlock) {
                    return false;
                } else {
                    return this.switchAccelerate == other.switchAccelerate;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            long $v = this.watchTimesPerCrowd;
            // Folds 64 bits into 32 by XORing the high and low halves, as Long.hashCode does. Both -1L
            // and 0L give 0.
            result = result * 31 + (int)($v ^ $v >>> 32);
            $v = this.accelerateStageNum;
            result = result * 31 + (int)($v ^ $v >>> 32);
            // Booleans add 1 or 0. Example: 1, 2, true, false hashes to ((1*31+2)*31+1)*31+0 = 31744.
            result = result * 31 + (this.switchUnlock ? 1 : 0);
            result = result * 31 + (this.switchAccelerate ? 1 : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ADConfigCrowdUnlockPoint implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * The Java field is switch_ because switch is a keyword. The alias keeps the serialized name
         * "switch".
         */
        @RpcFieldTag(
            id = 1
        )
        @NameAlias("switch")
        public boolean switch_;

        public ADConfigCrowdUnlockPoint() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_AD.ADConfigCrowdUnlockPoint)) {
                // Identity was already checked above, so Object.equals here always returns false for
                // any other type.
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_AD.ADConfigCrowdUnlockPoint other = (PB_EI_COMMERCE_AD.ADConfigCrowdUnlockPoint)obj;
                return this.switch_ == other.switch_;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // The hash is 1 when on and 0 when off.
            result = result * 31 + (this.switch_ ? 1 : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ADConfigIndex implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
            id = 1
        )
        @NameAlias("switch")
        public boolean switch_;
        /**
         * Compared null-safely. A null URL equals only another null URL.
         */
        @RpcFieldTag(
            id = 2
        )
        public String indexPictureUrl;

        public ADConfigIndex() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Only a boolean and an immutable String are copied, so the clone shares nothing that can
            // change.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_AD.ADConfigIndex)) {
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_AD.ADConfigIndex other = (PB_EI_COMMERCE_AD.ADConfigIndex)obj;
                if (this.switch_ != other.switch_) {
                    return false;
                } else {
                    // Two null URLs count as equal. A null URL against any string does not.
                    if (this.indexPictureUrl != null) {
                        if (!this.indexPictureUrl.equals(other.indexPictureUrl)) {
                            return false;
                        }
                    } else if (other.indexPictureUrl != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.switch_ ? 1 : 0);
            // Must stay in step with equals: every field compared there feeds the hash, in the same
            // order. Example: switch on with a null URL gives 31.
            result = result * 31 + (this.indexPictureUrl != null ? this.indexPictureUrl.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ADConfigPoint implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * Named switch_ because switch is reserved in Java. NameAlias maps it back to "switch".
         */
        @RpcFieldTag(
            id = 1
        )
        @NameAlias("switch")
        public boolean switch_;

        public ADConfigPoint() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // The only field is a boolean, so the clone is fully independent of the original.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_AD.ADConfigPoint)) {
                // Reached only for a different object, so the result is false.
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_AD.ADConfigPoint other = (PB_EI_COMMERCE_AD.ADConfigPoint)obj;
                return this.switch_ == other.switch_;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.switch_ ? 1 : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ADConfigQuestionSearch implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * switch is a Java keyword, hence switch_. The alias restores "switch" on the wire.
         */
        @RpcFieldTag(
            id = 1
        )
        @NameAlias("switch")
        public boolean switch_;

        public ADConfigQuestionSearch() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_AD.ADConfigQuestionSearch)) {
                // Identity was tested first, so this always yields false.
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_AD.ADConfigQuestionSearch other = (PB_EI_COMMERCE_AD.ADConfigQuestionSearch)obj;
                return this.switch_ == other.switch_;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // equals and hashCode both depend only on switch_. If a field is added, extend both
            // together.
            result = result * 31 + (this.switch_ ? 1 : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ADConfigReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * The base request sits at tag 255, the same id ADFinishWatchReq uses for its BaseReq.
         */
        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public ADConfigReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone refers to the same baseReq object, so changes through one are
            // seen through the other.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_AD.ADConfigReq)) {
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_AD.ADConfigReq other = (PB_EI_COMMERCE_AD.ADConfigReq)obj;
                // Two absent baseReq values are equal. Otherwise the result comes from
                // PB_Base.BaseReq.equals.
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(other.baseReq)) {
                        return false;
                    }
                } else if (other.baseReq != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ADConfigResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        /**
         * Compared and hashed through the nested type's own equals and hashCode. Null is allowed and
         * hashes to 0.
         */
        @RpcFieldTag(
            id = 1
        )
        public PB_EI_COMMERCE_AD.ADConfig adConfig;
        /**
         * The base response uses tag 255, matching BaseReq in the requests.
         */
        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public ADConfigResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow: adConfig and baseResp are shared with the clone. Copy them separately before
            // mutating either side.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_AD.ADConfigResp)) {
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_AD.ADConfigResp other = (PB_EI_COMMERCE_AD.ADConfigResp)obj;
                // Each nested message is compared null-safely. Absent on both sides counts as equal,
                // absent on one side does not.
                if (this.adConfig != null) {
                    if (!this.adConfig.equals(other.adConfig)) {
                        return false;
                    }
                } else if (other.adConfig != null) {
                    return false;
                }

                if (this.baseResp != null) {
                    if (!this.baseResp.equals(other.baseResp)) {
                        return false;
                    }
                } else if (other.baseResp != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Term order fixes the value: adConfig first, then baseResp, with null contributing 0.
            result = result * 31 + (this.adConfig != null ? this.adConfig.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Ticket settings. Two long counters and a switch, all primitives.
     */
    @RpcKeep
    public static final class ADConfigTicket implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
            id = 1
        )
        public long watchTimesPerTicket;
        @RpcFieldTag(
            id = 2
        )
        public long adTicketLimitOneday;
        @RpcFieldTag(
            id = 3
        )
        @NameAlias("switch")
        public boolean switch_;

        public ADConfigTicket() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Every field is primitive, so the clone is fully independent.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_AD.ADConfigTicket)) {
                // Identity was checked already, so other types always compare unequal.
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_AD.ADConfigTicket other = (PB_EI_COMMERCE_AD.ADConfigTicket)obj;
                if (this.watchTimesPerTicket != other.watchTimesPerTicket) {
                    return false;
                } else if (this.adTicketLimitOneday != other.adTicketLimitOneday) {
                    return false;
                } else {
                    return this.switch_ == other.switch_;
                }
            }
        }

        @Override
        public int hashCode() {
            // Example: watchTimesPerTicket 3, adTicketLimitOneday 5, switch on gives (3*31+5)*31+1 =
            // 3039.
            int result = 0;
            long $v = this.watchTimesPerTicket;
            result = result * 31 + (int)($v ^ $v >>> 32);
            $v = this.adTicketLimitOneday;
            result = result * 31 + (int)($v ^ $v >>> 32);
            result = result * 31 + (this.switch_ ? 1 : 0);
            return result;
        }
    }

    /**
     * Carried as tag 6 of ADFinishWatchReq. Aliases are capitalized, while the fields lowercase only
     * the first letter, so aDSource maps to "ADSource".
     */
    @RpcKeep
    public static final class ADExtInfo implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
            id = 1
        )
        @NameAlias("PersonalADSwitch")
        public boolean personalADSwitch;
        @RpcFieldTag(
            id = 2
        )
        @NameAlias("ADSource")
        public String aDSource;
        @RpcFieldTag(
            id = 3
        )
        @NameAlias("ADPlacementIDStr")
        public String aDPlacementIDStr;
        /**
         * A plain int. hashCode adds it without folding.
         */
        @RpcFieldTag(
            id = 4
        )
        @NameAlias("DurationMS")
        public int durationMS;
        @RpcFieldTag(
            id = 5
        )
        @NameAlias("ADRequestFailed")
        public boolean aDRequestFailed;

        public ADExtInfo() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Primitives and immutable Strings only, so the clone can be changed without touching the
            // original.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_AD.ADExtInfo)) {
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_AD.ADExtInfo other = (PB_EI_COMMERCE_AD.ADExtInfo)obj;
                if (this.personalADSwitch != other.personalADSwitch) {
                    return false;
                } else {
                    // Both strings are compared null-safely. Null matches only null.
                    if (this.aDSource != null) {
                        if (!this.aDSource.equals(other.aDSource)) {
                            return false;
                        }
                    } else if (other.aDSource != null) {
                        return false;
                    }

                    if (this.aDPlacementIDStr != null) {
                        if (!this.aDPlacementIDStr.equals(other.aDPlacementIDStr)) {
                            return false;
                        }
                    } else if (other.aDPlacementIDStr != null) {
                        return false;
                    }

                    if (this.durationMS != other.durationMS) {
                        return false;
                    } else {
                        return this.aDRequestFailed == other.aDRequestFailed;
                    }
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.personalADSwitch ? 1 : 0);
            result = result * 31 + (this.aDSource != null ? this.aDSource.hashCode() : 0);
            result = result * 31 + (this.aDPlacementIDStr != null ? this.aDPlacementIDStr.hashCode() : 0);
            // An int needs no folding and is added as is. For example, 1500 contributes 1500 before
            // the last multiply by 31.
            result = result * 31 + this.durationMS;
            result = result * 31 + (this.aDRequestFailed ? 1 : 0);
            return result;
        }
    }

    /**
     * Request with business identifiers, a free-form extra map, ad details at tag 6 and the base
     * request at tag 255.
     */
    @RpcKeep
    public static final class ADFinishWatchReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
            id = 1
        )
        public int bizType;
        @RpcFieldTag(
            id = 2
        )
        public long bizID;
        @RpcFieldTag(
            id = 3
        )
        public int bizIDType;
        @RpcFieldTag(
            id = 4
        )
        public long idemTimestamp;
        /**
         * Map equality compares entries, not insertion order. A null map and an empty map are not
         * equal.
         */
        @RpcFieldTag(
            id = 5
        )
        public Map<String, String> extra;
        @RpcFieldTag(
            id = 6
        )
        @NameAlias("ADExtInfo")
        public PB_EI_COMMERCE_AD.ADExtInfo aDExtInfo;
        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        public ADFinishWatchReq() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow: extra, aDExtInfo and baseReq are shared with the clone. Putting into extra
            // through the copy changes the original's map too.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_AD.ADFinishWatchReq)) {
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_AD.ADFinishWatchReq other = (PB_EI_COMMERCE_AD.ADFinishWatchReq)obj;
                // The scalars are compared first, then the nested objects. The result only depends on
                // all of them matching, so the order can change freely.
                if (this.bizType != other.bizType) {
                    return false;
                } else if (this.bizID != other.bizID) {
                    return false;
                } else if (this.bizIDType != other.bizIDType) {
                    return false;
                } else if (this.idemTimestamp != other.idemTimestamp) {
                    return false;
                } else {
                    if (this.extra != null) {
                        if (!this.extra.equals(other.extra)) {
                            return false;
                        }
                    } else if (other.extra != null) {
                        return false;
                    }

                    if (this.aDExtInfo != null) {
                        if (!this.aDExtInfo.equals(other.aDExtInfo)) {
                            return false;
                        }
                    } else if (other.aDExtInfo != null) {
                        return false;
                    }

                    if (this.baseReq != null) {
                        if (!this.baseReq.equals(other.baseReq)) {
                            return false;
                        }
                    } else if (other.baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // Ints are added directly and longs are folded high XOR low. A bizID of 4294967297 folds
            // to 0, the same as 0.
            result = result * 31 + this.bizType;
            long $v = this.bizID;
            result = result * 31 + (int)($v ^ $v >>> 32);
            result = result * 31 + this.bizIDType;
            $v = this.idemTimestamp;
            result = result * 31 + (int)($v ^ $v >>> 32);
            // A Map hash is the sum of its entry hashes, so entry order does not affect it.
            result = result * 31 + (this.extra != null ? this.extra.hashCode() : 0);
            result = result * 31 + (this.aDExtInfo != null ? this.aDExtInfo.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    /**
     * Response to a finished watch: an ack, an award flag, stage and award counters, and the base
     * response at tag 255.
     */
    @RpcKeep
    public static final class ADFinishWatchResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
            id = 1
        )
        public boolean watchAck;
        @RpcFieldTag(
            id = 2
        )
        public boolean canAward;
        @RpcFieldTag(
            id = 3
        )
        public long watchTimesRequiredInStage;
        @RpcFieldTag(
            id = 4
        )
        public long watchedADCountInStage;
        @RpcFieldTag(
            id = 5
        )
        public long remainAwardNum;
        @RpcFieldTag(
            id = 6
        )
        public long awardCount;
        @RpcFieldTag(
            id = 7
        )
        public long maxAwardTimes;
        @RpcFieldTag(
            id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        public ADFinishWatchResp() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow: the clone and the original share one baseResp object. The scalar fields are
            // copied.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_AD.ADFinishWatchResp)) {
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_AD.ADFinishWatchResp other = (PB_EI_COMMERCE_AD.ADFinishWatchResp)obj;
                // All seven scalars must match before baseResp is examined.
                if (this.watchAck != other.watchAck) {
                    return false;
                } else if (this.canAward != other.canAward) {
                    return false;
                } else if (this.watchTimesRequiredInStage != other.watchTimesRequiredInStage) {
                    return false;
                } else if (this.watchedADCountInStage != other.watchedADCountInStage) {
                    return false;
                } else if (this.remainAwardNum != other.remainAwardNum) {
                    return false;
                } else if (this.awardCount != other.awardCount) {
                    return false;
                } else if (this.maxAwardTimes != other.maxAwardTimes) {
                    return false;
                } else {
                    if (this.baseResp != null) {
                        if (!this.baseResp.equals(other.baseResp)) {
                            return false;
                        }
                    } else if (other.baseResp != null) {
                        return false;
                    }

                    return true;
                }
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            // The two booleans come first. Both true gives 1*31+1 = 32 before any long is mixed in.
            result = result * 31 + (this.watchAck ? 1 : 0);
            result = result * 31 + (this.canAward ? 1 : 0);
            // $v is reused for each long. A value below 2^32, such as 3, folds to itself.
            long $v;
            $v = this.watchTimesRequiredInStage;
            result = result * 31 + (int)($v ^ $v >>> 32);
            $v = this.watchedADCountInStage;
            result = result * 31 + (int)($v ^ $v >>> 32);
            $v = this.remainAwardNum;
            result = result * 31 + (int)($v ^ $v >>> 32);
            $v = this.awardCount;
            result = result * 31 + (int)($v ^ $v >>> 32);
            $v = this.maxAwardTimes;
            result = result * 31 + (int)($v ^ $v >>> 32);
            // Null baseResp contributes 0, matching equals, where two nulls are equal.
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    /**
     * Maps string keys to PB_EI_COMMERCE_AD.PlacementList values, under an application id.
     */
    @RpcKeep
    public static final class ADPlacement implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
            id = 1
        )
        public String applicationID;
        /**
         * Equality compares entries via PlacementList.equals, regardless of insertion order. Null and
         * an empty map differ.
         */
        @RpcFieldTag(
            id = 2
        )
        public Map<String, PB_EI_COMMERCE_AD.PlacementList> placement;

        public ADPlacement() {
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow: the clone shares this map, so entries added through one copy appear in the
            // other.
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_EI_COMMERCE_AD.ADPlacement)) {
                return super.equals(obj);
            } else {
                PB_EI_COMMERCE_AD.ADPlacement other = (PB_EI_COMMERCE_AD.ADPlacement)obj;
                if (this.applicationID != null) {
                    if (!this.applicationID.equals(other.applicationID)) {
                        return false;
                    }
                } else if (other.applicationID != null) {
                    return false;
                }

                if (this.placement != null) {
                    if (!this.placement.equals(other.placement)) {
                        return false;
                    }
                } else if (other.placement != null) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.applicationID != null ? this.applicationID.hashCode() : 0);
            // The map hash sums its entry hashes. Null gives 0, placed after applicationID's term.
            result = result * 31 + (this.placement != null ? this.placement.hashCode() : 0);
            return result;
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class ADPointMigrationReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_COMMERCE_AD.ADPointMigrationReq)) {
                return false;
            }
            PB_EI_COMMERCE_AD.ADPointMigrationReq other = (PB_EI_COMMERCE_AD.ADPointMigrationReq) o;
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
    public static final class ADPointMigrationResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_COMMERCE_AD.ADPointMigrationResp)) {
                return false;
            }
            PB_EI_COMMERCE_AD.ADPointMigrationResp other = (PB_EI_COMMERCE_AD.ADPointMigrationResp) o;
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
    public static final class ADUnlockAnswerReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_COMMERCE_AD.ADUnlockAnswerReq)) {
                return false;
            }
            PB_EI_COMMERCE_AD.ADUnlockAnswerReq other = (PB_EI_COMMERCE_AD.ADUnlockAnswerReq) o;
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
    public static final class ADUnlockAnswerResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_COMMERCE_AD.ADUnlockAnswerResp)) {
                return false;
            }
            PB_EI_COMMERCE_AD.ADUnlockAnswerResp other = (PB_EI_COMMERCE_AD.ADUnlockAnswerResp) o;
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
    public static final class ADWatchProgressReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int bizType;
        @RpcFieldTag(id = 2)
        public long bizID;
        @RpcFieldTag(id = 3)
        public int bizIDType;
        @RpcFieldTag(id = 4)
        public long idemTimestamp;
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
            if (!(o instanceof PB_EI_COMMERCE_AD.ADWatchProgressReq)) {
                return false;
            }
            PB_EI_COMMERCE_AD.ADWatchProgressReq other = (PB_EI_COMMERCE_AD.ADWatchProgressReq) o;
            if (this.bizType != other.bizType) {
                return false;
            }
            if (this.bizID != other.bizID) {
                return false;
            }
            if (this.bizIDType != other.bizIDType) {
                return false;
            }
            if (this.idemTimestamp != other.idemTimestamp) {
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
            result = result * 31 + this.bizType;
            result = result * 31 + (int) (this.bizID ^ (this.bizID >>> 32));
            result = result * 31 + this.bizIDType;
            result = result * 31 + (int) (this.idemTimestamp ^ (this.idemTimestamp >>> 32));
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class ADWatchProgressResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int remainAwardNum;
        @RpcFieldTag(id = 2)
        public long watchedADCountInStage;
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
            if (!(o instanceof PB_EI_COMMERCE_AD.ADWatchProgressResp)) {
                return false;
            }
            PB_EI_COMMERCE_AD.ADWatchProgressResp other = (PB_EI_COMMERCE_AD.ADWatchProgressResp) o;
            if (this.remainAwardNum != other.remainAwardNum) {
                return false;
            }
            if (this.watchedADCountInStage != other.watchedADCountInStage) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + this.remainAwardNum;
            result = result * 31 + Long.hashCode(this.watchedADCountInStage);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PlacementList implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(
            id = 1
        )
        public List<String> placementID;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_COMMERCE_AD.PlacementList)) {
                return false;
            }
            return Objects.equals(placementID, ((PB_EI_COMMERCE_AD.PlacementList) o).placementID);
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (placementID != null ? placementID.hashCode() : 0);
            return result;
        }
    }
}
