package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with free-text content on tag 1 and the base request on tag 255.
 */
@RpcKeep
public final class PB_User$PostAbnormalUserReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String postContent;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        Object copy = super.clone();
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_User$PostAbnormalUserReq)) {
            return super.equals(obj);
        }
        PB_User$PostAbnormalUserReq req = (PB_User$PostAbnormalUserReq) obj;
        String str = this.postContent;
        String str2 = req.postContent;
        // Strings are compared by content, so equal text in separate instances matches. Null
        // matches only null.
        if (str == null ? str2 != null : !str.equals(str2)) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = req.baseReq;
        return !(baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq));
    }

    @Override
    public int hashCode() {
        String str = this.postContent;
        int result = 0 + (str != null ? str.hashCode() : 0);
        // Empty content hashes to 0, the same as null. The two collide in the hash but still
        // compare unequal.
        int result2 = result * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return result2 + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
