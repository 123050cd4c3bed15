package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request with baseReq as its sole field. Equality and the hash depend on it alone.
 */
@RpcKeep
public final class PB_User$LoadUserInfoFromWcReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_User$LoadUserInfoFromWcReq)) {
            // Always false, because Object.equals is identity and object is not this.
            return super.equals(object);
        } else {
            PB_User$LoadUserInfoFromWcReq _temp = (PB_User$LoadUserInfoFromWcReq)object;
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

    @Override
    public int hashCode() {
        int initial = 0;
        // A null baseReq hashes to 0, matching equals, where two nulls are equal.
        int result = initial * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
