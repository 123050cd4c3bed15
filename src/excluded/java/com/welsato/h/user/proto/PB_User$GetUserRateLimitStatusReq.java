package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request for the rate limit status of one int scene, plus the base request.
 */
@RpcKeep
public final class PB_User$GetUserRateLimitStatusReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public int scene;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_User$GetUserRateLimitStatusReq() {
    }

    /**
     * Shallow copy, so the clone shares baseReq.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_User$GetUserRateLimitStatusReq)) {
            return super.equals(o);
        } else {
            PB_User$GetUserRateLimitStatusReq other = (PB_User$GetUserRateLimitStatusReq)o;
            // scene is compared first, so baseReq.equals runs only when the scenes match.
            if (this.scene != other.scene) {
                return false;
            } else {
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
    }

    public int hashCode() {
        byte start = 0;
        // scene 4 with baseReq null hashes to 4*31 = 124.
        int result = start + this.scene;
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
