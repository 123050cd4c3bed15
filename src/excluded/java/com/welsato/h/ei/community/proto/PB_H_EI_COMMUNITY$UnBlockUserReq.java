package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request naming one user id. Clone is shallow, so the copy shares baseReq.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$UnBlockUserReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long blockUserID;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PB_H_EI_COMMUNITY$UnBlockUserReq)) {
            return super.equals(other);
        }
        PB_H_EI_COMMUNITY$UnBlockUserReq another = (PB_H_EI_COMMUNITY$UnBlockUserReq) other;
        if (this.blockUserID != another.blockUserID) {
            return false;
        }
        // A null baseReq equals only another null one.
        if (this.baseReq == null ? another.baseReq != null : !this.baseReq.equals(another.baseReq)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        long _blockUserID = this.blockUserID;
        // The long is folded as high half XOR low half: blockUserID 0 and -1 both contribute 0.
        result += (int)(_blockUserID ^ _blockUserID >>> 32);
        result *= 31;
        result += this.baseReq != null ? this.baseReq.hashCode() : 0;
        return result;
    }
}
