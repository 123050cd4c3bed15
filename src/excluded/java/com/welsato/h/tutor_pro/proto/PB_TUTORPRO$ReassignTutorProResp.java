package com.welsato.h.tutor_pro.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Response carrying only baseResp, so equality and the hash depend on it alone.
 */
@RpcKeep
public final class PB_TUTORPRO$ReassignTutorProResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_TUTORPRO$ReassignTutorProResp() {
    }

    /**
     * Shallow copy: baseResp is shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_TUTORPRO$ReassignTutorProResp)) {
            return super.equals(other);
        } else {
            PB_TUTORPRO$ReassignTutorProResp another = (PB_TUTORPRO$ReassignTutorProResp)other;
            PB_Base$BaseResp baseResp = this.baseResp;
            if (baseResp != null) {
                if (!baseResp.equals(another.baseResp)) {
                    return false;
                }
            } else if (another.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 0;
        int ret;
        ret= 0;
        if (this.baseResp != null) {
            ret= this.baseResp.hashCode();
        }
        // A null baseResp gives hash 0, so all such responses collide, consistent with equals
        // calling them equal.
        result = result * 31 + ret;
        return result;
    }
}
