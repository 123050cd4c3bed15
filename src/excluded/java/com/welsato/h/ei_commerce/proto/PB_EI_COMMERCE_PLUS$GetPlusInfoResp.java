package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response message for plus info. Tag ids 1 to 8 hold the payload fields and baseResp sits on 255.
 * A new field needs an id that is not already taken in this class.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusInfoResp implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(
            id = 1
    )
    @NameAlias("SubscriptionInfo")
    public PB_EI_COMMERCE_PLUS$SubscriptionInfo subscriptionInfo;
    @RpcFieldTag(
            id = 2
    )
    public boolean isPlus;
    @RpcFieldTag(
            id = 3
    )
    public boolean isTrial;
    @RpcFieldTag(
            id = 4
    )
    @NameAlias("PlusInfo")
    public PB_EI_COMMERCE_PLUS$PlusInfo plusInfo;
    /**
     * equals treats a null equityList as different from an empty one. Their hash contributions
     * also differ: 0 for null and 1 for an empty list.
     */
    @RpcFieldTag(
            id = 5,
            tag = RpcFieldTag.Tag.REPEATED
    )
    @NameAlias("EquityList")
    public List<PB_EI_COMMERCE_PLUS$EquityInfo> equityList;
    @RpcFieldTag(
            id = 6
    )
    @NameAlias("TicketInfo")
    public PB_EI_COMMERCE_PLUS$TicketInfo ticketInfo;
    @RpcFieldTag(
            id = 7
    )
    @NameAlias("PointInfo")
    public PB_EI_COMMERCE_PLUS$PointInfo pointInfo;
    @RpcFieldTag(
            id = 8
    )
    @NameAlias("HasPaymentSubscriptionRecord")
    public boolean hasPaymentSubscriptionRecord;
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 0L;

    public PB_EI_COMMERCE_PLUS$GetPlusInfoResp() {
    }

    /**
     * This is a shallow copy. The clone shares subscriptionInfo, equityList and the other nested
     * objects with the original, so a change made through one shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Any object of another type, null included, compares unequal, because Object.equals only
     * matches the identity already tested. Every field takes part, so a new field must go into
     * both this method and hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_COMMERCE_PLUS$GetPlusInfoResp)) {
            return super.equals(o);
        } else {
            PB_EI_COMMERCE_PLUS$GetPlusInfoResp r = (PB_EI_COMMERCE_PLUS$GetPlusInfoResp)o;
            if (this.subscriptionInfo == null) {
                if (r.subscriptionInfo != null) {
                    return false;
                }
            } else if (!this.subscriptionInfo.equals(r.subscriptionInfo)) {
                return false;
            }

            if (this.isPlus != r.isPlus) {
                return false;
            } else if (this.isTrial != r.isTrial) {
                return false;
            } else {
                if (this.plusInfo == null) {
                    if (r.plusInfo != null) {
                        return false;
                    }
                } else if (!this.plusInfo.equals(r.plusInfo)) {
                    return false;
                }

                if (this.equityList == null) {
                    if (r.equityList != null) {
                        return false;
                    }
                } else if (!this.equityList.equals(r.equityList)) {
                    return false;
                }

                if (this.ticketInfo == null) {
                    if (r.ticketInfo != null) {
                        return false;
                    }
                } else if (!this.ticketInfo.equals(r.ticketInfo)) {
                    return false;
                }

                if (this.pointInfo == null) {
                    if (r.pointInfo != null) {
                        return false;
                    }
                } else if (!this.pointInfo.equals(r.pointInfo)) {
                    return false;
                }

                if (this.hasPaymentSubscriptionRecord != r.hasPaymentSubscriptionRecord) {
                    return false;
                } else {
                    if (this.baseResp == null) {
                        if (r.baseResp != null) {
                            return false;
                        }
                    } else if (!this.baseResp.equals(r.baseResp)) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    /**
     * Null fields add 0, and booleans add 1 or 0. With only isPlus true the result is 31^7, which
     * wraps to 1742810335.
     */
    @Override
    public int hashCode() {
        int r = 0;
        r = 31 * r + (this.subscriptionInfo == null ? 0 : this.subscriptionInfo.hashCode());
        r = 31 * r + (this.isPlus ? 1 : 0);
        r = 31 * r + (this.isTrial ? 1 : 0);
        r = 31 * r + (this.plusInfo == null ? 0 : this.plusInfo.hashCode());
        r = 31 * r + (this.equityList == null ? 0 : this.equityList.hashCode());
        r = 31 * r + (this.ticketInfo == null ? 0 : this.ticketInfo.hashCode());
        r = 31 * r + (this.pointInfo == null ? 0 : this.pointInfo.hashCode());
        r = 31 * r + (this.hasPaymentSubscriptionRecord ? 1 : 0);
        r = 31 * r + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return r;
    }
}
