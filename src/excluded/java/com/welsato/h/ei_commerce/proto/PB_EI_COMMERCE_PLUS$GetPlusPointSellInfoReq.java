package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request whose only field is baseReq, under tag id 255.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoReq implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    private static final long serialVersionUID = 0L;

    public PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Equality comes down to baseReq, so two new instances with a null baseReq are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoReq)) {
            return super.equals(o);
        } else {
            PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoReq r = (PB_EI_COMMERCE_PLUS$GetPlusPointSellInfoReq)o;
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
     * The result is 0 when baseReq is null and otherwise baseReq.hashCode() unchanged, since 31 *
     * 0 adds nothing.
     */
    @Override
    public int hashCode() {
        int r = 0;
        r = 31 * r + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return r;
    }
}
