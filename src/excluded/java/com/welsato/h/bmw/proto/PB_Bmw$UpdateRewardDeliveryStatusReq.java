package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * Request with a list of ids and one int deliveryStatus. An unset status reads as 0 and cannot be
 * told apart from an explicit 0 in equals or hashCode.
 */
@RpcKeep
public final class PB_Bmw$UpdateRewardDeliveryStatusReq
        implements
            Serializable,
            Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Order counts in equals, so ["a","b"] and ["b","a"] are unequal.
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> ids;
    @RpcFieldTag(id = 2)
    public int deliveryStatus;

    public PB_Bmw$UpdateRewardDeliveryStatusReq() {
    }

    /**
     * Shallow copy, so the ids list is shared between the clone and the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_Bmw$UpdateRewardDeliveryStatusReq)) {
            return super.equals(o);
        }

        PB_Bmw$UpdateRewardDeliveryStatusReq obj = (PB_Bmw$UpdateRewardDeliveryStatusReq) o;
        if (this.ids != null) {
            if (!this.ids.equals(obj.ids)) {
                return false;
            }
        } else if (obj.ids != null) {
            return false;
        }

        if (this.deliveryStatus != obj.deliveryStatus) {
            return false;
        }

        if (this.baseReq != null) {
            if (!this.baseReq.equals(obj.baseReq)) {
                return false;
            }
        } else if (obj.baseReq != null) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.ids != null ? this.ids.hashCode() : 0);
        hash = hash * 31 + this.deliveryStatus;
        hash = hash * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hash;
    }
}
