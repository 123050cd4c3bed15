package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with limitReached, an infoText that may be null, a long timeLimit and the base
 * response.
 */
@RpcKeep
public final class PB_User$GetUserRateLimitStatusResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public boolean limitReached;
    @RpcFieldTag(
            id = 2
    )
    public String infoText;
    @RpcFieldTag(
            id = 3
    )
    public long timeLimit;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_User$GetUserRateLimitStatusResp() {
    }

    /**
     * Shallow copy, so the clone shares baseResp.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_User$GetUserRateLimitStatusResp)) {
            return super.equals(o);
        } else {
            PB_User$GetUserRateLimitStatusResp other = (PB_User$GetUserRateLimitStatusResp)o;
            // Checks run in field order and stop at the first mismatch. timeLimit is compared only
            // after infoText matches.
            if (this.limitReached != other.limitReached) {
                return false;
            } else {
                if (this.infoText == null) {
                    if (other.infoText != null) {
                        return false;
                    }
                } else if (!this.infoText.equals(other.infoText)) {
                    return false;
                }

                if (this.timeLimit != other.timeLimit) {
                    return false;
                } else {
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
        }
    }

    public int hashCode() {
        byte start = 0;
        // limitReached true starts the hash at 1, and false starts it at 0.
        int result = start + (this.limitReached ? 1 : 0);
        result = result * 31 + (this.infoText == null ? 0 : this.infoText.hashCode());
        // Uses the same XOR of high and low halves as Long.hashCode. timeLimit 2^32+7 contributes
        // 7 ^ 1 = 6.
        result = result * 31 + (int)(this.timeLimit ^ this.timeLimit >>> 32);
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
