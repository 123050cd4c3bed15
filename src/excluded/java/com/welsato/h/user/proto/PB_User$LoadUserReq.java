package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request keyed by userId and source. Both must match for equality.
 */
@RpcKeep
public final class PB_User$LoadUserReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public long userId;
    @RpcFieldTag(id = 2)
    @NameAlias("Source")
    public int source;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_User$LoadUserReq)) {
            // Always false: Object.equals is identity, and object is not this.
            return super.equals(object);
        } else {
            PB_User$LoadUserReq _temp = (PB_User$LoadUserReq)object;
            if (this.userId != _temp.userId) {
                return false;
            } else if (this.source != _temp.source) {
                return false;
            } else {
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(_temp.baseReq)) {
                        return false;
                    }
                } else if (_temp.baseReq != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int initial = 0;
        // Folds the 64-bit id to 32 bits like Long.hashCode. userId 5 contributes 5, while userId
        // -1 contributes 0 because its two halves cancel.
        int result = initial * 31 + (int)(this.userId ^ this.userId >>> 32);
        result = result * 31 + this.source;
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
