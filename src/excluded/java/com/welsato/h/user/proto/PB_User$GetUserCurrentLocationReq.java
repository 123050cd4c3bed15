package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with no payload of its own, only the base request under tag 255. Two instances are equal
 * when their baseReq values are equal or both null.
 */
@RpcKeep
public final class PB_User$GetUserCurrentLocationReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_User$GetUserCurrentLocationReq() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_User$GetUserCurrentLocationReq)) {
            return super.equals(o);
        } else {
            PB_User$GetUserCurrentLocationReq other = (PB_User$GetUserCurrentLocationReq)o;
            if (this.baseReq == null) {
                if (other.baseReq != null) {
                    return false;
                }
            } else if (!this.baseReq.equals(other.baseReq)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        byte start = 0;
        // The hash is baseReq's own hash, or 0 when it is null.
        int result = start + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
