package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holding only BaseResp at field id 255. clone is shallow, so a copy shares the same
 * BaseResp instance.
 */
@RpcKeep
public final class PB_User$CollectUserInfoResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Object.equals is identity, already ruled out above, so any other type yields false.
        if (!(o instanceof PB_User$CollectUserInfoResp)) {
            return super.equals(o);
        }
        PB_User$CollectUserInfoResp other = (PB_User$CollectUserInfoResp) o;
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        if (baseResp != null) {
            return baseResp.equals(otherBaseResp);
        }
        return otherBaseResp == null;
    }

    @Override
    public int hashCode() {
        // With no other fields, the hash is the BaseResp hash, or 0 when it is null.
        int result = 0 + 0;
        PB_Base$BaseResp baseResp = this.baseResp;
        return result + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
