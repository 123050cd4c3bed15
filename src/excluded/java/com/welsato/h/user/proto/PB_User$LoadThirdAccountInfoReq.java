package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request whose only field is baseReq. Two instances are equal exactly when their baseReq values
 * are, and two nulls count as equal.
 */
@RpcKeep
public final class PB_User$LoadThirdAccountInfoReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_User$LoadThirdAccountInfoReq)) {
            return super.equals(object);
        } else {
            PB_User$LoadThirdAccountInfoReq _temp = (PB_User$LoadThirdAccountInfoReq)object;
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
        // With initial 0, the hash is just baseReq's hash, or 0 when it is null.
        int result = initial * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
