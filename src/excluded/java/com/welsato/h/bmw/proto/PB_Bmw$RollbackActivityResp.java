package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holding only the shared base response; equality and hashing reduce to baseResp, so two
 * instances with a null baseResp are equal with hash 0.
 */
@RpcKeep
public final class PB_Bmw$RollbackActivityResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: the clone refers to the same baseResp object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$RollbackActivityResp)) {
            // Anything not of this class, null included, compares unequal.
            return super.equals(obj);
        } else {
            PB_Bmw$RollbackActivityResp other = (PB_Bmw$RollbackActivityResp)obj;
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
    }

    @Override
    public int hashCode() {
        PB_Base$BaseResp baseResp = this.baseResp;
        int result = 0 + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }
}
