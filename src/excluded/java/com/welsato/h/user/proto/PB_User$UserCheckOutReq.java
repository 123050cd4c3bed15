package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Check-out request. Equality and hashing use reason and baseReq, with null-safe comparison of
 * baseReq.
 */
@RpcKeep
public final class PB_User$UserCheckOutReq implements Serializable, Cloneable {
    /**
     * Java serialization checks this value, so changing it makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 1
    )
    public int reason;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_User$UserCheckOutReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_User$UserCheckOutReq)) {
            // Object.equals is identity, already ruled out above, so this returns false.
            return super.equals(other);
        } else {
            PB_User$UserCheckOutReq req = (PB_User$UserCheckOutReq)other;
            if (this.reason != req.reason) {
                return false;
            } else {
                if (this.baseReq != null) {
                    if (!this.baseReq.equals(req.baseReq)) {
                        return false;
                    }
                } else if (req.baseReq != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        byte seed = 0;
        // Example: reason 3 with a null baseReq gives (0 + 3) * 31 = 93. Large reasons wrap in int
        // arithmetic, which hashCode tolerates.
        int hash = (seed + this.reason) * 31;
        if (this.baseReq != null) {
            hash += this.baseReq.hashCode();
        }

        return hash;
    }
}
