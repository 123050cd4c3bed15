package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with a region string at id 1 and BaseReq at id 255. clone is shallow.
 */
@RpcKeep
public final class PB_User$CheckAccessReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String region;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_User$CheckAccessReq)) {
            return super.equals(o);
        }
        PB_User$CheckAccessReq other = (PB_User$CheckAccessReq) o;
        String region = this.region;
        String otherRegion = other.region;
        // A null region equals only a null region. An empty string is not treated as null.
        if (region != null) {
            if (!region.equals(otherRegion)) {
                return false;
            }
        } else if (otherRegion != null) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        if (baseReq != null) {
            return baseReq.equals(otherBaseReq);
        }
        return otherBaseReq == null;
    }

    @Override
    public int hashCode() {
        String region = this.region;
        int baseReqHash = 0;
        int result = 0 + (region != null ? region.hashCode() : 0);
        PB_Base$BaseReq baseReq = this.baseReq;
        // Example: region and baseReq both null hash to 31 * 0 + 0 = 0. Region alone contributes
        // region.hashCode() * 31.
        if (baseReq != null) {
            baseReqHash = baseReq.hashCode();
        }
        return (31 * result) + baseReqHash;
    }
}
