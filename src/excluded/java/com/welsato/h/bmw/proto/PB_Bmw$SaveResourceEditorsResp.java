package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response that holds only the base response, at tag 255.
 */
@RpcKeep
public final class PB_Bmw$SaveResourceEditorsResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$SaveResourceEditorsResp() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$SaveResourceEditorsResp)) {
            // Null or a foreign type gets false here, because identity was already tested.
            return super.equals(other);
        } else {
            PB_Bmw$SaveResourceEditorsResp rhs = (PB_Bmw$SaveResourceEditorsResp)other;
            if (this.baseResp != null) {
                if (!this.baseResp.equals(rhs.baseResp)) {
                    return false;
                }
            } else if (rhs.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
