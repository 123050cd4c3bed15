package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request carrying nothing but baseReq, under tag id 255.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigReq implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    private static final long serialVersionUID = 0L;

    public PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Only baseReq is compared, so two fresh instances are equal to each other.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigReq)) {
            return super.equals(o);
        } else {
            PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigReq r = (PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigReq)o;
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

    /**
     * This gives 0 for a null baseReq and otherwise returns baseReq.hashCode() as is.
     */
    @Override
    public int hashCode() {
        int r = 0;
        r = 31 * r + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return r;
    }
}
