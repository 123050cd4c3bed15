package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Every nested config may be null. equals and hashCode treat null as equal only to null, and a
 * null field contributes 0 to the hash.
 */
@RpcKeep
public final class PB_EI_COMMERCE_AD$ADConfig implements Serializable, Cloneable {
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
    public PB_EI_COMMERCE_AD$ADConfigAI ai;
    @RpcFieldTag(id = 15)
    public PB_EI_COMMERCE_AD$ADConfigAnswerCard answerCard;
    @RpcFieldTag(id = 12)
    public PB_EI_COMMERCE_AD$ADConfigAssetAnswer assetAnswer;
    @RpcFieldTag(id = 8)
    public PB_EI_COMMERCE_AD$ADConfigCommunityAnswer communityAnswer;
    @RpcFieldTag(id = 9)
    public PB_EI_COMMERCE_AD$ADConfigCommunityPostPoint communityPostPoint;
    @RpcFieldTag(id = 11)
    public PB_EI_COMMERCE_AD$ADConfigCrowdUnlockPoint crowdUnlockPoint;
    @RpcFieldTag(id = 4)
    public PB_EI_COMMERCE_AD$ADConfigCrowd crwowd;
    @RpcFieldTag(id = 3)
    public PB_EI_COMMERCE_AD$ADConfigIndex indexAD;
    @RpcFieldTag(id = 6)
    public PB_EI_COMMERCE_AD$ADPlacement placement;
    @RpcFieldTag(id = 10)
    public PB_EI_COMMERCE_AD$ADConfigPoint point;
    @RpcFieldTag(id = 7)
    public PB_EI_COMMERCE_AD$ADConfigQuestionSearch questionSearch;
    /**
     * switch is a Java keyword, so the field is switch_ and NameAlias restores the name switch.
     */
    @RpcFieldTag(id = 1)
    @NameAlias("switch")
    public boolean switch_;
    @RpcFieldTag(id = 5)
    public PB_EI_COMMERCE_AD$ADConfigTicket ticket;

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
        if (!(obj instanceof PB_EI_COMMERCE_AD$ADConfig)) {
            return super.equals(obj);
        }
        PB_EI_COMMERCE_AD$ADConfig config = (PB_EI_COMMERCE_AD$ADConfig) obj;
        // Any mismatch returns false at once. A field added to this class needs a check here and a
        // term at the same position in hashCode, or equal configs may hash differently.
        if (this.switch_ != config.switch_) {
            return false;
        }
        String adProvider = this.adProvider;
        if (adProvider != null ? !adProvider.equals(config.adProvider) : config.adProvider != null) {
            return false;
        }
        PB_EI_COMMERCE_AD$ADConfigIndex indexAD = this.indexAD;
        if (indexAD != null ? !indexAD.equals(config.indexAD) : config.indexAD != null) {
            return false;
        }
        PB_EI_COMMERCE_AD$ADConfigCrowd crwowd = this.crwowd;
        if (crwowd != null ? !crwowd.equals(config.crwowd) : config.crwowd != null) {
            return false;
        }
        PB_EI_COMMERCE_AD$ADConfigTicket ticket = this.ticket;
        if (ticket != null ? !ticket.equals(config.ticket) : config.ticket != null) {
            return false;
        }
        PB_EI_COMMERCE_AD$ADPlacement placement = this.placement;
        if (placement != null ? !placement.equals(config.placement) : config.placement != null) {
            return false;
        }
        PB_EI_COMMERCE_AD$ADConfigQuestionSearch questionSearch = this.questionSearch;
        if (questionSearch != null ? !questionSearch.equals(config.questionSearch) : config.questionSearch != null) {
            return false;
        }
        PB_EI_COMMERCE_AD$ADConfigCommunityAnswer communityAnswer = this.communityAnswer;
        if (communityAnswer != null ? !communityAnswer.equals(config.communityAnswer) : config.communityAnswer != null) {
            return false;
        }
        PB_EI_COMMERCE_AD$ADConfigCommunityPostPoint communityPostPoint = this.communityPostPoint;
        if (communityPostPoint != null ? !communityPostPoint.equals(config.communityPostPoint) : config.communityPostPoint != null) {
            return false;
        }
        PB_EI_COMMERCE_AD$ADConfigPoint point = this.point;
        if (point != null ? !point.equals(config.point) : config.point != null) {
            return false;
        }
        PB_EI_COMMERCE_AD$ADConfigCrowdUnlockPoint crowdUnlockPoint = this.crowdUnlockPoint;
        if (crowdUnlockPoint != null ? !crowdUnlockPoint.equals(config.crowdUnlockPoint) : config.crowdUnlockPoint != null) {
            return false;
        }
        PB_EI_COMMERCE_AD$ADConfigAssetAnswer assetAnswer = this.assetAnswer;
        if (assetAnswer != null ? !assetAnswer.equals(config.assetAnswer) : config.assetAnswer != null) {
            return false;
        }
        if (this.adFrequencySwitch != config.adFrequencySwitch) {
            return false;
        }
        PB_EI_COMMERCE_AD$ADConfigAI ai = this.ai;
        if (ai != null ? !ai.equals(config.ai) : config.ai != null) {
            return false;
        }
        // answerCard is checked last and its result is returned directly. Two null values are
        // equal, and a null on one side only is unequal.
        PB_EI_COMMERCE_AD$ADConfigAnswerCard answerCard = this.answerCard;
        PB_EI_COMMERCE_AD$ADConfigAnswerCard otherAnswerCard = config.answerCard;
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
        PB_EI_COMMERCE_AD$ADConfigIndex indexAD = this.indexAD;

        int afterIndex = (afterProvider + (indexAD != null ? indexAD.hashCode() : 0)) * 31;
        PB_EI_COMMERCE_AD$ADConfigCrowd crwowd = this.crwowd;

        int afterCrowd = (afterIndex + (crwowd != null ? crwowd.hashCode() : 0)) * 31;
        PB_EI_COMMERCE_AD$ADConfigTicket ticket = this.ticket;

        int afterTicket = (afterCrowd + (ticket != null ? ticket.hashCode() : 0)) * 31;
        PB_EI_COMMERCE_AD$ADPlacement placement = this.placement;

        int afterPlacement = (afterTicket + (placement != null ? placement.hashCode() : 0)) * 31;
        PB_EI_COMMERCE_AD$ADConfigQuestionSearch questionSearch = this.questionSearch;

        int afterQuestionSearch = (afterPlacement + (questionSearch != null ? questionSearch.hashCode() : 0)) * 31;
        PB_EI_COMMERCE_AD$ADConfigCommunityAnswer communityAnswer = this.communityAnswer;

        int afterCommunityAnswer = (afterQuestionSearch + (communityAnswer != null ? communityAnswer.hashCode() : 0)) * 31;
        PB_EI_COMMERCE_AD$ADConfigCommunityPostPoint communityPostPoint = this.communityPostPoint;

        int afterCommunityPostPoint = (afterCommunityAnswer + (communityPostPoint != null ? communityPostPoint.hashCode() : 0)) * 31;
        PB_EI_COMMERCE_AD$ADConfigPoint point = this.point;

        int afterPoint = (afterCommunityPostPoint + (point != null ? point.hashCode() : 0)) * 31;
        PB_EI_COMMERCE_AD$ADConfigCrowdUnlockPoint crowdUnlockPoint = this.crowdUnlockPoint;

        int afterCrowdUnlockPoint = (afterPoint + (crowdUnlockPoint != null ? crowdUnlockPoint.hashCode() : 0)) * 31;
        PB_EI_COMMERCE_AD$ADConfigAssetAnswer assetAnswer = this.assetAnswer;

        int afterAssetAnswer = (afterCrowdUnlockPoint + (assetAnswer != null ? assetAnswer.hashCode() : 0)) * 31;

        // adFrequencySwitch counts as 1 or 0, in the same position where equals checks it.
        int adFrequencySwitchInt = this.adFrequencySwitch ? 1 : 0;

        int afterFrequency = (afterAssetAnswer + adFrequencySwitchInt) * 31;
        PB_EI_COMMERCE_AD$ADConfigAI ai = this.ai;

        int afterAi = (afterFrequency + (ai != null ? ai.hashCode() : 0)) * 31;
        PB_EI_COMMERCE_AD$ADConfigAnswerCard answerCard = this.answerCard;

        if (answerCard != null) {
            answerCardHash = answerCard.hashCode();
        }

        // answerCard is the last term, so it is added without a further multiply by 31.
        return afterAi + answerCardHash;
    }
}
