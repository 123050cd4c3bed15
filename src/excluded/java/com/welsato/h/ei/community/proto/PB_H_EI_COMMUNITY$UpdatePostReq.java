package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request pairing a post id with an int visibility status. Clone is shallow and shares baseReq.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$UpdatePostReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long postID;
    @RpcFieldTag(id = 2)
    public int postVisibilityStatus;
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
        if (!(other instanceof PB_H_EI_COMMUNITY$UpdatePostReq)) {
            return super.equals(other);
        }
        PB_H_EI_COMMUNITY$UpdatePostReq another = (PB_H_EI_COMMUNITY$UpdatePostReq) other;
        if (this.postID != another.postID) {
            return false;
        }
        if (this.postVisibilityStatus != another.postVisibilityStatus) {
            return false;
        }
        if (this.baseReq == null ? another.baseReq != null : !this.baseReq.equals(another.baseReq)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        long _postID = this.postID;
        // postID folds its two halves by XOR before the cast keeps the low 32 bits.
        result += (int)(_postID ^ _postID >>> 32);
        result *= 31;
        // The status is added unchanged and is not checked here, so any int value hashes and
        // compares normally.
        result += this.postVisibilityStatus;
        result *= 31;
        result += this.baseReq != null ? this.baseReq.hashCode() : 0;
        return result;
    }
}
