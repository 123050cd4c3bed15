package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_ORDER$GetOrderStatusResp implements Serializable, Cloneable {

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    
    /**
     * A primitive int; an unset status reads as 0 and matches an explicit 0.
     */
    @RpcFieldTag(
            id = 1
    )
    @NameAlias("Status")
    public int status;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private static final long serialVersionUID = 0L;

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_COMMERCE_ORDER$GetOrderStatusResp)) {
            // Always false for other types, because Object.equals is identity.
            return super.equals(o);
        } else {
            PB_EI_COMMERCE_ORDER$GetOrderStatusResp other = (PB_EI_COMMERCE_ORDER$GetOrderStatusResp)o;
            if (this.status != other.status) {
                return false;
            }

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
        // Worked example: status 3 with baseResp null gives (0*31+3)*31+0 = 93.
        int hashCode1 = hashCode * 31 + this.status;
        hashCode1 = hashCode1 * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return hashCode1;
    }
}
