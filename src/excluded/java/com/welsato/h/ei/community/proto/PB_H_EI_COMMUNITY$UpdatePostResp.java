package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries only baseResp. Two instances are equal when their baseResp values are equal or both
 * null.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$UpdatePostResp implements Serializable, Cloneable {
    /**
     * A fixed id, so Java serialization does not reject older streams when fields change.
     */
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
        if (!(other instanceof PB_H_EI_COMMUNITY$UpdatePostResp)) {
            return super.equals(other);
        }
        PB_H_EI_COMMUNITY$UpdatePostResp another = (PB_H_EI_COMMUNITY$UpdatePostResp) other;
        if (this.baseResp == null ? another.baseResp != null : !this.baseResp.equals(another.baseResp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return result;
    }
}
