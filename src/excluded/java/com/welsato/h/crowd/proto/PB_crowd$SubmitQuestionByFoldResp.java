package com.welsato.h.crowd.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with a success flag and the shared header at id 255.
 */
@RpcKeep
public final class PB_crowd$SubmitQuestionByFoldResp implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 1
    )
    public boolean success;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    private static final long serialVersionUID = 0L;

    public PB_crowd$SubmitQuestionByFoldResp() {
    }

    /**
     * Shallow copy: baseResp is shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_crowd$SubmitQuestionByFoldResp)) {
            // Returns false: o is not this, and Object.equals is identity.
            return super.equals(o);
        } else {
            PB_crowd$SubmitQuestionByFoldResp other = (PB_crowd$SubmitQuestionByFoldResp)o;
            if (this.success != other.success) {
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

    public int hashCode() {
        int result = 0;
        // Example: success true with a null baseResp hashes to 31, the same value as a BoolResp
        // holding the same values. The hash does not tell the types apart.
        result = result * 31 + (this.success ? 1 : 0);
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
