package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Message with only the base request; equality and hash depend on baseReq alone.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$GetUserJoinTimesReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @Override public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override public boolean equals(Object value) {
        if (value == this) {
            return true;
        }
        // Identity fallback, already known false here, so null and foreign types compare unequal.
        if (!(value instanceof PB_H_EI_COMMUNITY$GetUserJoinTimesReq)) {
            return super.equals(value);
        }
        PB_H_EI_COMMUNITY$GetUserJoinTimesReq o = (PB_H_EI_COMMUNITY$GetUserJoinTimesReq) value;
        if (this.baseReq == null ? o.baseReq != this.baseReq : !this.baseReq.equals(o.baseReq)) {
            return false;
    }
        return true;
    }

    @Override public int hashCode() {
        int result = 0;
        // A null baseReq makes the hash 0.
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
