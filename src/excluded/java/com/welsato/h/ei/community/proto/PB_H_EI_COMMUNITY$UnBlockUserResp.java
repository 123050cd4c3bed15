package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Holds only baseResp, so equality and hash depend on that one reference alone.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$UnBlockUserResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Null or another type falls to Object.equals, an identity check, so the result is false.
        if (!(other instanceof PB_H_EI_COMMUNITY$UnBlockUserResp)) {
            return super.equals(other);
        }
        PB_H_EI_COMMUNITY$UnBlockUserResp another = (PB_H_EI_COMMUNITY$UnBlockUserResp) other;
        if (this.baseResp == null ? another.baseResp != null : !this.baseResp.equals(another.baseResp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null baseResp hashes to 0, so every such instance shares hash 0.
        result += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return result;
    }
}
