package com.welsato.h.tutor_pro.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request keyed by solutionID. baseReq is tagged 255 and aliased BaseReq.
 */
@RpcKeep
public final class PB_TUTORPRO$GetTutorProInvoiceReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long solutionID;
    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_TUTORPRO$GetTutorProInvoiceReq() {
    }

    /**
     * Shallow copy: baseReq is shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_TUTORPRO$GetTutorProInvoiceReq)) {
            return super.equals(other);
        } else {
            PB_TUTORPRO$GetTutorProInvoiceReq another = (PB_TUTORPRO$GetTutorProInvoiceReq)other;
            if (this.solutionID != another.solutionID) {
                return false;
            } else {
                PB_Base$BaseReq baseReq = this.baseReq;
                if (baseReq != null) {
                    if (!baseReq.equals(another.baseReq)) {
                        return false;
                    }
                } else if (another.baseReq != null) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        int result = 0;
        // With two fields the hash is 31 * fold(solutionID) + baseReq hash. For example,
        // solutionID 5 with a null baseReq gives 155.
        result = result * 31 + (int)(this.solutionID ^ this.solutionID >>> 32);
        int ret=0;
        if (this.baseReq != null) {
            ret= this.baseReq.hashCode();
        }
        result = result * 31 + ret;
        return result;
    }
}
