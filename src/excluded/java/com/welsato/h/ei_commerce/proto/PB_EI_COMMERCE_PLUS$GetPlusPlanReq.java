package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request for plus plans. planType travels under tag id 1 and baseReq under 255.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusPlanReq implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            id = 1
    )
    @NameAlias("PlanType")
    public int planType;
    private static final long serialVersionUID = 0L;

    public PB_EI_COMMERCE_PLUS$GetPlusPlanReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_COMMERCE_PLUS$GetPlusPlanReq)) {
            return super.equals(o);
        } else {
            PB_EI_COMMERCE_PLUS$GetPlusPlanReq r = (PB_EI_COMMERCE_PLUS$GetPlusPlanReq)o;
            if (this.planType != r.planType) {
                return false;
            } else {
                if (this.baseReq == null) {
                    if (r.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(r.baseReq)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * planType enters unscaled and is multiplied once more by the last step. For example, planType
     * 2 with a null baseReq gives 31 * 2 + 0 = 62.
     */
    @Override
    public int hashCode() {
        int r = 0;
        r = 31 * r + this.planType;
        r = 31 * r + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return r;
    }
}
