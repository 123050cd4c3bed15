package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Check-in response. Two instances are equal only when result and baseResp both match; a null
 * baseResp equals only another null.
 */
@RpcKeep
public final class PB_User$UserCheckInResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 1
    )
    public boolean result;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_User$UserCheckInResp() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_User$UserCheckInResp)) {
            // Object.equals compares identity, which already failed above, so any other type
            // yields false.
            return super.equals(other);
        } else {
            PB_User$UserCheckInResp resp = (PB_User$UserCheckInResp)other;
            if (this.result != resp.result) {
                return false;
            } else {
                if (this.baseResp != null) {
                    if (!this.baseResp.equals(resp.baseResp)) {
                        return false;
                    }
                } else if (resp.baseResp != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        byte seed = 0;
        // Example: result true with a null baseResp hashes to (0 + 1) * 31 = 31.
        int hash = (seed + (this.result ? 1 : 0)) * 31;
        if (this.baseResp != null) {
            hash += this.baseResp.hashCode();
        }

        return hash;
    }
}
