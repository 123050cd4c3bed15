package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holding only the shared base response; instances are equal exactly when their baseResp
 * values are equal or both null.
 */
@RpcKeep
public final class PB_Bmw$RollbackResourceMaterialResp implements Serializable, Cloneable {
    /**
     * Must stay fixed; changing it breaks deserialization of instances written earlier.
     */
    private static final long serialVersionUID = 0;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$RollbackResourceMaterialResp)) {
            return super.equals(obj);
        } else {
            PB_Bmw$RollbackResourceMaterialResp other = (PB_Bmw$RollbackResourceMaterialResp)obj;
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
        // The hash equals baseResp's hash, 0 when unset.
        int result = 0 + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }
}
