package com.welsato.h.ei_commerce.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.points2.proto.PB_COMMERCE_POINTS2$PointsScene;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Every field compared in equals is also folded into hashCode. A new field must go into both, or
 * equal objects could hash differently.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Resp implements Serializable, Cloneable {
    /**
     * Changing this value makes previously Java-serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_COMMERCE_PLUS$PlusInfoV2> plusInfoList;

    @RpcFieldTag(id = 2)
    public long remainPoints;

    @RpcFieldTag(id = 3)
    public String benefitText;

    @RpcFieldTag(id = 4)
    public long remainGauthAiPro;

    @RpcFieldTag(id = 5)
    public boolean hasPaymentSubscriptionRecord;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_COMMERCE_POINTS2$PointsScene> pointsScenes;

    @RpcFieldTag(id = 7)
    public long remainCrowd;

    @RpcFieldTag(id = 8)
    public PB_EI_COMMERCE_PLUS$PlusInfoV2 priorityPlusInfo;

    @RpcFieldTag(id = 9)
    public long remainAdvanceModelTrial;

    @RpcFieldTag(id = 10)
    public long remainAdvanceModelDailyFreeCnt;

    @RpcFieldTag(id = 11)
    public long remainSmartNoteDailyFreeCnt;

    @RpcFieldTag(id = 12)
    public int personalPageBannerStatus;

    @RpcFieldTag(id = 13)
    public PB_EI_COMMERCE_PLUS$PlusPlanV2 personalPageBannerSellPackage;

    @RpcFieldTag(id = 14)
    public PB_EI_COMMERCE_PLUS$PointPackage basePoint;

    @RpcFieldTag(id = 15)
    public Map<String, PB_EI_COMMERCE_PLUS$PurchaseActivityConfig> purchaseActivityConf;

    @RpcFieldTag(id = 16)
    public long remainProPackFreeCnt;

    @RpcFieldTag(id = 17)
    public PB_EI_COMMERCE_PLUS$PlusPlanV2 defaultPersonalPageBannerSellPackage;

    @RpcFieldTag(id = 18)
    public String triggerActivityCode;

    @RpcFieldTag(id = 19)
    public String commercialTextConfig;

    @RpcFieldTag(id = 20)
    public long remainRealTutorDailyFreeCnt;

    /**
     * Id 255 sits apart from the numbered fields 1 to 20. A new field needs an id not already used
     * by any of them.
     */
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Object.clone copies field by field, so the lists, the map and the nested messages are shared
     * with the original rather than duplicated.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // This also covers null: instanceof fails, and Object.equals is identity, which was
        // already ruled out above, so the result is false.
        if (!(o instanceof PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Resp)) {
            return super.equals(o);
        }
        PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Resp other = (PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Resp) o;
        // Lists compare element by element in order, so the same entries in another order count as
        // unequal. A null list differs from an empty one.
        if (this.plusInfoList != null ? !this.plusInfoList.equals(other.plusInfoList) : other.plusInfoList != null) {
            return false;
        }
        if (this.remainPoints != other.remainPoints) {
            return false;
        }
        if (this.benefitText != null ? !this.benefitText.equals(other.benefitText) : other.benefitText != null) {
            return false;
        }
        if (this.remainGauthAiPro != other.remainGauthAiPro) {
            return false;
        }
        if (this.hasPaymentSubscriptionRecord != other.hasPaymentSubscriptionRecord) {
            return false;
        }
        if (this.pointsScenes != null ? !this.pointsScenes.equals(other.pointsScenes) : other.pointsScenes != null) {
            return false;
        }
        if (this.remainCrowd != other.remainCrowd) {
            return false;
        }
        if (this.priorityPlusInfo != null ? !this.priorityPlusInfo.equals(other.priorityPlusInfo) : other.priorityPlusInfo != null) {
            return false;
        }
        if (this.remainAdvanceModelTrial != other.remainAdvanceModelTrial) {
            return false;
        }
        if (this.remainAdvanceModelDailyFreeCnt != other.remainAdvanceModelDailyFreeCnt) {
            return false;
        }
        if (this.remainSmartNoteDailyFreeCnt != other.remainSmartNoteDailyFreeCnt) {
            return false;
        }
        if (this.personalPageBannerStatus != other.personalPageBannerStatus) {
            return false;
        }
        if (this.personalPageBannerSellPackage != null ? !this.personalPageBannerSellPackage.equals(other.personalPageBannerSellPackage) : other.personalPageBannerSellPackage != null) {
            return false;
        }
        if (this.basePoint != null ? !this.basePoint.equals(other.basePoint) : other.basePoint != null) {
            return false;
        }
        // Map equality ignores entry order and compares each key together with its value.
        if (this.purchaseActivityConf != null ? !this.purchaseActivityConf.equals(other.purchaseActivityConf) : other.purchaseActivityConf != null) {
            return false;
        }
        if (this.remainProPackFreeCnt != other.remainProPackFreeCnt) {
            return false;
        }
        if (this.defaultPersonalPageBannerSellPackage != null ? !this.defaultPersonalPageBannerSellPackage.equals(other.defaultPersonalPageBannerSellPackage) : other.defaultPersonalPageBannerSellPackage != null) {
            return false;
        }
        if (this.triggerActivityCode != null ? !this.triggerActivityCode.equals(other.triggerActivityCode) : other.triggerActivityCode != null) {
            return false;
        }
        if (this.commercialTextConfig != null ? !this.commercialTextConfig.equals(other.commercialTextConfig) : other.commercialTextConfig != null) {
            return false;
        }
        if (this.remainRealTutorDailyFreeCnt != other.remainRealTutorDailyFreeCnt) {
            return false;
        }
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null) {
            return false;
        }
        return true;
    }

    /**
     * The hash is computed from the current public fields on each call. Changing a field while the
     * object is a HashMap key or a HashSet member leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        // Fields are folded in declaration order, and int overflow wraps silently. Reordering
        // these lines changes every hash value but not equals.
        int result = 0;
        result = 31 * result + (this.plusInfoList != null ? this.plusInfoList.hashCode() : 0);
        // A long is folded to an int by xoring its high and low words, as Long.hashCode does. For
        // example, 4294967297 (high 1, low 1) yields 0.
        result = 31 * result + (int) (this.remainPoints ^ (this.remainPoints >>> 32));
        result = 31 * result + (this.benefitText != null ? this.benefitText.hashCode() : 0);
        result = 31 * result + (int) (this.remainGauthAiPro ^ (this.remainGauthAiPro >>> 32));
        result = 31 * result + (this.hasPaymentSubscriptionRecord ? 1 : 0);
        result = 31 * result + (this.pointsScenes != null ? this.pointsScenes.hashCode() : 0);
        result = 31 * result + (int) (this.remainCrowd ^ (this.remainCrowd >>> 32));
        result = 31 * result + (this.priorityPlusInfo != null ? this.priorityPlusInfo.hashCode() : 0);
        result = 31 * result + (int) (this.remainAdvanceModelTrial ^ (this.remainAdvanceModelTrial >>> 32));
        result = 31 * result + (int) (this.remainAdvanceModelDailyFreeCnt ^ (this.remainAdvanceModelDailyFreeCnt >>> 32));
        result = 31 * result + (int) (this.remainSmartNoteDailyFreeCnt ^ (this.remainSmartNoteDailyFreeCnt >>> 32));
        result = 31 * result + this.personalPageBannerStatus;
        result = 31 * result + (this.personalPageBannerSellPackage != null ? this.personalPageBannerSellPackage.hashCode() : 0);
        result = 31 * result + (this.basePoint != null ? this.basePoint.hashCode() : 0);
        result = 31 * result + (this.purchaseActivityConf != null ? this.purchaseActivityConf.hashCode() : 0);
        result = 31 * result + (int) (this.remainProPackFreeCnt ^ (this.remainProPackFreeCnt >>> 32));
        result = 31 * result + (this.defaultPersonalPageBannerSellPackage != null ? this.defaultPersonalPageBannerSellPackage.hashCode() : 0);
        result = 31 * result + (this.triggerActivityCode != null ? this.triggerActivityCode.hashCode() : 0);
        result = 31 * result + (this.commercialTextConfig != null ? this.commercialTextConfig.hashCode() : 0);
        result = 31 * result + (int) (this.remainRealTutorDailyFreeCnt ^ (this.remainRealTutorDailyFreeCnt >>> 32));
        result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
