package com.welsato.h.tutor_pro.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * baseReq is the only field, so two requests are equal exactly when their baseReq values are.
 */
@RpcKeep
public final class PB_TUTORPRO$GetTutorProKnowledgePointReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_TUTORPRO$GetTutorProKnowledgePointReq() {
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
        } else if (!(other instanceof PB_TUTORPRO$GetTutorProKnowledgePointReq)) {
            return super.equals(other);
        } else {
            PB_TUTORPRO$GetTutorProKnowledgePointReq another = (PB_TUTORPRO$GetTutorProKnowledgePointReq)other;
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

    public int hashCode() {
        int result = 0;
        int ret;
        // With a null baseReq the hash is 0, the same for every such request.
        ret=0;
        if (this.baseReq != null) {
            ret= this.baseReq.hashCode();
        }
        result = result * 31 + ret;
        return result;
    }
}
