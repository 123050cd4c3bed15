package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with userId on tag 1 and the base request on tag 255.
 */
@RpcKeep
public final class PB_User$RegisterUserFromWcReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public long userId;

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
        if (!(o instanceof PB_User$RegisterUserFromWcReq)) {
            return super.equals(o);
        }
        PB_User$RegisterUserFromWcReq req = (PB_User$RegisterUserFromWcReq) o;
        // userId is compared by value. 0 is compared like any other id and is not treated as
        // unset.
        if (this.userId != req.userId) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = req.baseReq;
        return !(baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq));
    }

    @Override
    public int hashCode() {
        long userId = this.userId;
        // This uses the same fold as Long.hashCode. userId 5 gives 5, and userId 1L<<32 gives 1.
        int result = 0 + ((int) (userId ^ (userId >>> 32)));
        int result2 = result * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return result2 + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
