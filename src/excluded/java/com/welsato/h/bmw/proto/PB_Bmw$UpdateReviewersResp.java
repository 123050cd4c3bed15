package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Response holding only the shared base response. With baseResp null, hashCode is 0 and any two
 * such instances are equal.
 */
@RpcKeep
public final class PB_Bmw$UpdateReviewersResp
        implements
            Serializable,
            Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$UpdateReviewersResp() {
    }

    /**
     * Shallow copy, so the clone and the original point at the same baseResp.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_Bmw$UpdateReviewersResp)) {
            return super.equals(o);
        }

        PB_Bmw$UpdateReviewersResp obj = (PB_Bmw$UpdateReviewersResp) o;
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
