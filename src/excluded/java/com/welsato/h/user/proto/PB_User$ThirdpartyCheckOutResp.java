package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Only baseResp carries state, so equality and the hash depend on it alone.
 */
@RpcKeep
public final class PB_User$ThirdpartyCheckOutResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * This is a shallow copy, so the clone shares the same baseResp object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_User$ThirdpartyCheckOutResp)) {
            return super.equals(obj);
        }
        PB_User$ThirdpartyCheckOutResp other = (PB_User$ThirdpartyCheckOutResp) obj;
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        if (baseResp != null) {
            if (!baseResp.equals(otherBaseResp)) {
                return false;
            }
        } else if (otherBaseResp != null) {
            return false;
        }
        return true;
    }

    /**
     * A null baseResp hashes to 0, matching equals, where two null baseResp values are equal.
     */
    @Override
    public int hashCode() {
        int baseRespHash;
        PB_Base$BaseResp baseResp = this.baseResp;
        if (baseResp != null) {
            baseRespHash = baseResp.hashCode();
        } else {
            baseRespHash = 0;
        }
        return 0 + baseRespHash;
    }
}
