package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response carrying a single boolean flag plus the base response.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$HasCreatedPostResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public boolean isExist;
    @Override public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override public boolean equals(Object value) {
        if (value == this) {
            return true;
        }
        if (!(value instanceof PB_H_EI_COMMUNITY$HasCreatedPostResp)) {
            return super.equals(value);
        }
        PB_H_EI_COMMUNITY$HasCreatedPostResp o = (PB_H_EI_COMMUNITY$HasCreatedPostResp) value;
        // The primitive flag is compared before the baseResp equals call.
        if (this.isExist != o.isExist) {
            return false;
        }
        if (this.baseResp == null ? o.baseResp != this.baseResp : !this.baseResp.equals(o.baseResp)) {
            return false;
    }
        return true;
    }

    @Override public int hashCode() {
        int result = 0;
        // true adds 1 and false adds 0. With isExist true and a null baseResp the hash is 31.
        result = result * 31 + (this.isExist ? 1 : 0);
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
