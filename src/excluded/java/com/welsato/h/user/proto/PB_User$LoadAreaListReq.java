package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request carrying only the base request. Two instances with null baseReq are equal and both hash
 * to 0.
 */
@RpcKeep
public final class PB_User$LoadAreaListReq implements Serializable, Cloneable {
    /**
     * Fixed at zero. Changing it makes Java serialization reject instances written before.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * Fields keep their defaults, so baseReq stays null until it is set.
     */
    public PB_User$LoadAreaListReq() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_User$LoadAreaListReq)) {
            return super.equals(o);
        } else {
            PB_User$LoadAreaListReq other = (PB_User$LoadAreaListReq)o;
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
        int result = start + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
