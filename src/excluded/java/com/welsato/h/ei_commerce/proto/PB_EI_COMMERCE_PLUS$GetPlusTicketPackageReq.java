package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusTicketPackageReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    // base request
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_PLUS$GetPlusTicketPackageReq)) {
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_PLUS$GetPlusTicketPackageReq that = (PB_EI_COMMERCE_PLUS$GetPlusTicketPackageReq)obj;
            // Same rule as the other requests: two null baseReq values are equal, a null and a
            // non-null are not, and otherwise baseReq.equals decides.
            if (this.baseReq == null) {
                if (that.baseReq == null) {
                    return true;
                }
            } else if (this.baseReq.equals(that.baseReq)) {
                return true;
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With one field the hash is just baseReq's hash, or 0 when it is null, so 0*31 changes
        // nothing.
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
