package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Resp implements Serializable, Cloneable {
    /**
     * Java serialization checks this UID. Changing it makes streams written with the old value
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_EI_COMMERCE_PLUS$PlusPlanV2> planList;
    @RpcFieldTag(id = 2)
    public PB_EI_COMMERCE_PLUS$PointPackage basePoint;
    @RpcFieldTag(id = 3)
    public String defaultPackageIDStr;
    // 购买需要的活动配置
    @RpcFieldTag(id = 4)
    public Map<String, PB_EI_COMMERCE_PLUS$PurchaseActivityConfig> purchaseActivityConf;
    @RpcFieldTag(id = 5)
    public String commercialTextConfig;
    // base response
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * clone copies only references: planList, basePoint and purchaseActivityConf stay shared, so
     * changing the list through the copy also changes the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Six fields take part in both equals and hashCode. A field added to one method must be added
     * to the other, or equal responses could hash apart.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Resp)) {
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Resp that = (PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV3Resp)obj;
            // planList is compared in order by List.equals, so the same plans in another order
            // make the responses unequal. purchaseActivityConf below is a map and ignores order.
            if (this.planList == null ? that.planList != null : !this.planList.equals(that.planList)) {
                return false;
            }
            if (this.basePoint == null ? that.basePoint != null : !this.basePoint.equals(that.basePoint)) {
                return false;
            }
            if (this.defaultPackageIDStr == null ? that.defaultPackageIDStr != null
                    : !this.defaultPackageIDStr.equals(that.defaultPackageIDStr)) {
                return false;
            }
            if (this.purchaseActivityConf == null ? that.purchaseActivityConf != null
                    : !this.purchaseActivityConf.equals(that.purchaseActivityConf)) {
                return false;
            }
            if (this.commercialTextConfig == null ? that.commercialTextConfig != null
                    : !this.commercialTextConfig.equals(that.commercialTextConfig)) {
                return false;
            }
            if (this.baseResp == null ? that.baseResp != null : !this.baseResp.equals(that.baseResp)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.planList != null ? this.planList.hashCode() : 0);
        result = result * 31 + (this.basePoint != null ? this.basePoint.hashCode() : 0);
        result = result * 31 + (this.defaultPackageIDStr != null ? this.defaultPackageIDStr.hashCode() : 0);
        result = result * 31 + (this.purchaseActivityConf != null ? this.purchaseActivityConf.hashCode() : 0);
        result = result * 31 + (this.commercialTextConfig != null ? this.commercialTextConfig.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
