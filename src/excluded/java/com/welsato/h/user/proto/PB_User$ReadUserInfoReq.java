package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request keyed by userId (tag 1) and appId (tag 3), with a boolean on tag 2 and the base request
 * on tag 255.
 */
@RpcKeep
public final class PB_User$ReadUserInfoReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public long userId;

    @RpcFieldTag(id = 2)
    public boolean ifRequireReviewingStatus;

    @RpcFieldTag(id = 3)
    public int appId;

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
        if (!(o instanceof PB_User$ReadUserInfoReq)) {
            return super.equals(o);
        }
        PB_User$ReadUserInfoReq req = (PB_User$ReadUserInfoReq) o;
        // The primitive checks run first, so the nullable baseReq is compared only when all three
        // match.
        if (this.userId != req.userId || this.ifRequireReviewingStatus != req.ifRequireReviewingStatus || this.appId != req.appId) {
            return false;
        }
        PB_Base$BaseReq baseReq2 = this.baseReq;
        PB_Base$BaseReq baseReq3 = req.baseReq;
        return !(baseReq2 == null ? baseReq3 != null : !baseReq2.equals(baseReq3));
    }

    @Override
    public int hashCode() {
        long userId = this.userId;
        int result = 0 + ((int) (userId ^ (userId >>> 32)));
        // The boolean adds 1 or 0. For example, userId 0, flag true and appId 2 give
        // ((0*31+1)*31+2)*31 = 1023 before baseReq is added.
        int result2 = ((result * 31 + (this.ifRequireReviewingStatus ? 1 : 0)) * 31 + this.appId) * 31;
        PB_Base$BaseReq baseReq2 = this.baseReq;
        return result2 + (baseReq2 != null ? baseReq2.hashCode() : 0);
    }
}
