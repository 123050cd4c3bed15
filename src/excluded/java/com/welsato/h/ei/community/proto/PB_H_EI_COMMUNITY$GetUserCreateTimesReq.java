package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries only the base request, so equality and hash depend on baseReq alone.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$GetUserCreateTimesReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Shallow copy that shares baseReq with the original.
     */
    @Override public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override public boolean equals(Object value) {
        if (value == this) {
            return true;
        }
        if (!(value instanceof PB_H_EI_COMMUNITY$GetUserCreateTimesReq)) {
            return super.equals(value);
        }
        PB_H_EI_COMMUNITY$GetUserCreateTimesReq o = (PB_H_EI_COMMUNITY$GetUserCreateTimesReq) value;
        if (this.baseReq == null ? o.baseReq != this.baseReq : !this.baseReq.equals(o.baseReq)) {
            return false;
    }
        return true;
    }

    @Override public int hashCode() {
        int result = 0;
        // Every instance without a baseReq hashes to 0.
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
