package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Holds only baseResp, so two responses are equal exactly when their baseResp values are equal or
 * both null.
 */
@RpcKeep
public final class PB_EI_COMMERCE_ORDER$OrderCallbackResp implements Serializable, Cloneable {

  
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private static final long serialVersionUID = 0L;

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_COMMERCE_ORDER$OrderCallbackResp)) {
            // Always false for other types, because Object.equals is identity.
            return super.equals(o);
        } else {
            PB_EI_COMMERCE_ORDER$OrderCallbackResp other = (PB_EI_COMMERCE_ORDER$OrderCallbackResp)o;
            if (this.baseResp != null) {
                if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }
            } else if (other.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        byte hashCode = 0;
        // The result is baseResp's own hash, or 0 when it is null, since the leading 0*31 adds
        // nothing.
        int hashCode1 = hashCode * 31 + (this.baseResp == null?0:this.baseResp.hashCode());
        return hashCode1;
    }
}
