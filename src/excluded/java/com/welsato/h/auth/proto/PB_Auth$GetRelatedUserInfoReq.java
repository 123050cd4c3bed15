package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with a 64-bit parentUserId (id 1) and the base header (id 255).
 */
@RpcKeep
public final class PB_Auth$GetRelatedUserInfoReq implements Serializable, Cloneable {

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            id = 1
    )
    public long parentUserId;
    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseReq is shared with the clone.
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        long parentUserId = this.parentUserId;
        // Folds the long as Long.hashCode does: 0x2_0000_0003 gives 2 ^ 3 = 1, so distinct ids can
        // share a hash.
        result = 31 * result + (int) (parentUserId ^ parentUserId >>> 32);
        PB_Base$BaseReq baseReq = this.baseReq;
        result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Auth$GetRelatedUserInfoReq)) {
            return super.equals(obj);
        } else {
            PB_Auth$GetRelatedUserInfoReq other = (PB_Auth$GetRelatedUserInfoReq) obj;
            // Compared with != rather than by hash, so ids that collide still test unequal.
            if (this.parentUserId != other.parentUserId) {
                return false;
            } else {
                PB_Base$BaseReq baseReq = this.baseReq;
                PB_Base$BaseReq otherBaseReq = other.baseReq;
                boolean same;
                if (baseReq != null) {
                    same = baseReq.equals(otherBaseReq);
                } else {
                    same = otherBaseReq == null;
                }

                return same;
            }
        }
    }
}
