package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holding a vote count pair and the common base response. All fields are public and are
 * read and written directly.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$GetRemainVoteTimesResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public int totalTimes;
    @RpcFieldTag(id = 2)
    public int remainTimes;
    /**
     * Object.clone makes a shallow copy, so the clone shares the same baseResp instance as the
     * original.
     */
    @Override public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override public boolean equals(Object value) {
        if (value == this) {
            return true;
        }
        // Object.equals is identity, and identity was already ruled out above, so null or any
        // other type gives false.
        if (!(value instanceof PB_H_EI_COMMUNITY$GetRemainVoteTimesResp)) {
            return super.equals(value);
        }
        PB_H_EI_COMMUNITY$GetRemainVoteTimesResp o = (PB_H_EI_COMMUNITY$GetRemainVoteTimesResp) value;
        if (this.totalTimes != o.totalTimes) {
            return false;
        }
        if (this.remainTimes != o.remainTimes) {
            return false;
        }
        if (this.baseResp == null ? o.baseResp != this.baseResp : !this.baseResp.equals(o.baseResp)) {
            return false;
        }
            return true;
        }
    @Override public int hashCode() {
        int result = 0;
        // For example, totalTimes 3, remainTimes 1 and a null baseResp give ((3*31)+1)*31 = 2914.
        result = result * 31 + this.totalTimes;
        result = result * 31 + this.remainTimes;
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
