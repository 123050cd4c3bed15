package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Response whose equality and hash depend only on baseResp. Both defer to baseResp's own equals
 * and hashCode.
 */
@RpcKeep
public final class PB_Bmw$UpdateRewardDeliveryStatusResp
        implements
            Serializable,
            Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$UpdateRewardDeliveryStatusResp() {
    }

    /**
     * Shallow copy, so baseResp is shared.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Objects of other types, and null, fall through to Object.equals and give false.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_Bmw$UpdateRewardDeliveryStatusResp)) {
            return super.equals(o);
        }

        PB_Bmw$UpdateRewardDeliveryStatusResp obj = (PB_Bmw$UpdateRewardDeliveryStatusResp) o;
        if (this.baseResp != null) {
            if (!this.baseResp.equals(obj.baseResp)) {
                return false;
            }
        } else if (obj.baseResp != null) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return hash;
    }
}
