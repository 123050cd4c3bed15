package com.welsato.h.kol.h5.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_KOL_H5$KolGetWithdrawListReq implements Serializable, Cloneable {
    /**
     * Changing this value breaks deserialization of instances written under the current value.
     */
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone and the original share one baseReq.
        return super.clone();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_KOL_H5$KolGetWithdrawListReq)) {
            // Anything not of this type, null included, ends up false here.
            return super.equals(object);
        } else {
            PB_KOL_H5$KolGetWithdrawListReq other = (PB_KOL_H5$KolGetWithdrawListReq)object;
            if (this.baseReq != null) {
                if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }
            } else if (other.baseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        byte initial = 0;
        // A null baseReq hashes to 0, consistent with equals treating two nulls as equal.
        int result = initial + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
