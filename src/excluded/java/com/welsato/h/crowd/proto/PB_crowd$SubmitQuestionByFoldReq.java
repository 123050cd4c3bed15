package com.welsato.h.crowd.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request carrying the fold string, with the shared header at id 255. Both fields are references,
 * so both use the null-safe comparison.
 */
@RpcKeep
public final class PB_crowd$SubmitQuestionByFoldReq implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 1
    )
    public String fold;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    private static final long serialVersionUID = 0L;

    public PB_crowd$SubmitQuestionByFoldReq() {
    }

    /**
     * Shallow copy: fold and baseReq are shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_crowd$SubmitQuestionByFoldReq)) {
            return super.equals(o);
        } else {
            PB_crowd$SubmitQuestionByFoldReq other = (PB_crowd$SubmitQuestionByFoldReq)o;
            // A null fold equals only null. String.equals is case-sensitive, so "A" and "a"
            // differ.
            if (this.fold == null) {
                if (other.fold != null) {
                    return false;
                }
            } else if (!this.fold.equals(other.fold)) {
                return false;
            }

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
        int result = 0;
        // Example: fold = "a" hashes to 97, then 97*31 + 0 = 3007 with a null baseReq.
        result = result * 31 + (this.fold == null ? 0 : this.fold.hashCode());
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
