package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holding only the base response. Two instances are equal exactly when both baseResp
 * values are null or they are equal.
 */
@RpcKeep
public final class PB_Bmw$SortResourceMaterialResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseResp is shared.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof PB_Bmw$SortResourceMaterialResp) {
            PB_Bmw$SortResourceMaterialResp other = (PB_Bmw$SortResourceMaterialResp) o;
            PB_Base$BaseResp baseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = other.baseResp;
            if (baseResp == null) {
                if (otherBaseResp != null) {
                    return false;
                }
            } else if (!baseResp.equals(otherBaseResp)) {
                return false;
            }

            return true;
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        PB_Base$BaseResp baseResp = this.baseResp;
        // This is baseResp's own hash, or 0 when it is null.
        int result = baseResp != null ? baseResp.hashCode() : 0;
        return result;
    }
}
