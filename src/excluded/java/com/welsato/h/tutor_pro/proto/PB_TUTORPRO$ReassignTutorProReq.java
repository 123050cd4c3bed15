package com.welsato.h.tutor_pro.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request identified by solutionID, questionID and ts. All three longs take part in equals and
 * hashCode.
 */
@RpcKeep
public final class PB_TUTORPRO$ReassignTutorProReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long solutionID;
    @RpcFieldTag(id = 2)
    public long questionID;
    /**
     * ts is compared like the IDs, so two otherwise identical requests with different ts are
     * unequal.
     */
    @RpcFieldTag(id = 3)
    public long ts;
    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_TUTORPRO$ReassignTutorProReq() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_TUTORPRO$ReassignTutorProReq)) {
            return super.equals(other);
        } else {
            PB_TUTORPRO$ReassignTutorProReq another = (PB_TUTORPRO$ReassignTutorProReq)other;
            if (this.solutionID != another.solutionID) {
                return false;
            } else if (this.questionID != another.questionID) {
                return false;
            } else if (this.ts != another.ts) {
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
        result = result * 31 + (int)(this.solutionID ^ this.solutionID >>> 32);
        result = result * 31 + (int)(this.questionID ^ this.questionID >>> 32);
        // Each long is folded to 32 bits before mixing. For example, ts -1 folds to 0, because its
        // high and low words cancel.
        result = result * 31 + (int)(this.ts ^ this.ts >>> 32);
        int ret = 0;
        if(this.baseReq!=null){
            ret=this.baseReq.hashCode();
        }
        result = result * 31 + ret;
        return result;
    }
}
