package com.welsato.h.crowd.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request keyed by bizType and teacherType. The header sits at tag id 255, away from the body ids
 * 1 and 2.
 */
@RpcKeep
public final class PB_crowd$MGetCrowdErrorInfoReq implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 1
    )
    public long bizType;
    @RpcFieldTag(
            id = 2
    )
    public String teacherType;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    private static final long serialVersionUID = 0L;

    public PB_crowd$MGetCrowdErrorInfoReq() {
    }

    /**
     * Shallow copy: teacherType and baseReq are shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_crowd$MGetCrowdErrorInfoReq)) {
            return super.equals(o);
        } else {
            PB_crowd$MGetCrowdErrorInfoReq other = (PB_crowd$MGetCrowdErrorInfoReq)o;
            if (this.bizType != other.bizType) {
                return false;
            } else {
                // A null teacherType equals only another null. An empty string is a distinct
                // value.
                if (this.teacherType == null) {
                    if (other.teacherType != null) {
                        return false;
                    }
                } else if (!this.teacherType.equals(other.teacherType)) {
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
    }

    public int hashCode() {
        int result = 0;
        // >>> binds tighter than ^, so this is bizType ^ (bizType >>> 32). Example: bizType = -1
        // folds to 0, because the unsigned shift brings in zeros.
        result = result * 31 + (int)(this.bizType ^ this.bizType >>> 32);
        result = result * 31 + (this.teacherType == null ? 0 : this.teacherType.hashCode());
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
