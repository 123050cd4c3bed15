package com.welsato.h.crowd.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Same shape as the crowd error info request but without teacherType: bizType is id 1 and the
 * header is id 255.
 */
@RpcKeep
public final class PB_crowd$MGetQcRejectReasonInfoReq implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 1
    )
    public long bizType;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    private static final long serialVersionUID = 0L;

    public PB_crowd$MGetQcRejectReasonInfoReq() {
    }

    /**
     * Shallow copy: baseReq is shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_crowd$MGetQcRejectReasonInfoReq)) {
            return super.equals(o);
        } else {
            PB_crowd$MGetQcRejectReasonInfoReq other = (PB_crowd$MGetQcRejectReasonInfoReq)o;
            if (this.bizType != other.bizType) {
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
        int result = 0;
        // Folds the long as Long.hashCode does. Example: bizType = 5 with a null baseReq gives
        // 5*31 + 0 = 155.
        result = result * 31 + (int)(this.bizType ^ this.bizType >>> 32);
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
