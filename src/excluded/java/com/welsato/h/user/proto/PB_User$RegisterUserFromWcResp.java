package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holding only the base response on tag 255.
 */
@RpcKeep
public final class PB_User$RegisterUserFromWcResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy: the clone shares the same baseResp instance.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_User$RegisterUserFromWcResp)) {
            return super.equals(o);
        }
        PB_User$RegisterUserFromWcResp resp = (PB_User$RegisterUserFromWcResp) o;
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = resp.baseResp;
        return !(baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp));
    }

    @Override
    public int hashCode() {
        PB_Base$BaseResp baseResp = this.baseResp;
        // A null baseResp hashes to 0, which matches equals, where two nulls count as equal.
        return 0 + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
