package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with the region as a String, which may be null.
 */
@RpcKeep
public final class PB_User$GetUserCurrentLocationResp implements Serializable, Cloneable {
    /**
     * Fixed at zero. Changing it makes Java serialization reject instances written before.
     */
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public String region;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_User$GetUserCurrentLocationResp() {
    }

    /**
     * Shallow copy, so baseResp is shared with the clone.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_User$GetUserCurrentLocationResp)) {
            return super.equals(o);
        } else {
            PB_User$GetUserCurrentLocationResp other = (PB_User$GetUserCurrentLocationResp)o;
            // A null region equals only another null region.
            if (this.region == null) {
                if (other.region != null) {
                    return false;
                }
            } else if (!this.region.equals(other.region)) {
                return false;
            }

            if (this.baseResp == null) {
                if (other.baseResp != null) {
                    return false;
                }
            } else if (!this.baseResp.equals(other.baseResp)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        byte start = 0;
        // The region hash times 31 plus the baseResp hash. With both fields null the result is 0.
        int result = start + (this.region == null ? 0 : this.region.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
