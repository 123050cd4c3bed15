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
public final class PB_User$PostAbnormalUserResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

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
        if (!(obj instanceof PB_User$PostAbnormalUserResp)) {
            return super.equals(obj);
        }
        PB_User$PostAbnormalUserResp resp = (PB_User$PostAbnormalUserResp) obj;
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = resp.baseResp;
        // A null baseResp on both sides counts as equal.
        return !(baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp));
    }

    @Override
    public int hashCode() {
        PB_Base$BaseResp baseResp = this.baseResp;
        // With a single field, the hash is just that field's hash, or 0 when the field is null.
        return 0 + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
