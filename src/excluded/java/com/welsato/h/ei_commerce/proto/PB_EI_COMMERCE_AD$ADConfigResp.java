package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_AD$ADConfigResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    /**
     * Compared and hashed through the nested type's own equals and hashCode. Null is allowed and
     * hashes to 0.
     */
    @RpcFieldTag(
        id = 1
    )
    public PB_EI_COMMERCE_AD$ADConfig adConfig;
    /**
     * The base response uses tag 255, matching BaseReq in the requests.
     */
    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_EI_COMMERCE_AD$ADConfigResp() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow: adConfig and baseResp are shared with the clone. Copy them separately before
        // mutating either side.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_AD$ADConfigResp)) {
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_AD$ADConfigResp other = (PB_EI_COMMERCE_AD$ADConfigResp)obj;
            // Each nested message is compared null-safely. Absent on both sides counts as equal,
            // absent on one side does not.
            if (this.adConfig != null) {
                if (!this.adConfig.equals(other.adConfig)) {
                    return false;
                }
            } else if (other.adConfig != null) {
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

    @Override
    public int hashCode() {
        int result = 0;
        // Term order fixes the value: adConfig first, then baseResp, with null contributing 0.
        result = result * 31 + (this.adConfig != null ? this.adConfig.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
