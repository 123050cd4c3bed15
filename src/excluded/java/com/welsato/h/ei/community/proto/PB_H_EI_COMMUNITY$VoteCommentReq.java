package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request naming a post and a comment. A shallow clone shares baseReq.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$VoteCommentReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long postID;
    @RpcFieldTag(id = 2)
    public long commentID;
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
        if (!(other instanceof PB_H_EI_COMMUNITY$VoteCommentReq)) {
            return super.equals(other);
        }
        PB_H_EI_COMMUNITY$VoteCommentReq another = (PB_H_EI_COMMUNITY$VoteCommentReq) other;
        if (this.postID != another.postID) {
            return false;
        }
        if (this.commentID != another.commentID) {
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
        // Swapping the postID and commentID values gives a different hash, because each earlier
        // term is scaled by 31 again.
        int result = 0;
        long _postID = this.postID;
        result += (int)(_postID ^ _postID >>> 32);
        result *= 31;
        // Each id folds high XOR low, so commentID 2^32 + 1 contributes 0.
        long _commentID = this.commentID;
        result += (int)(_commentID ^ _commentID >>> 32);
        result *= 31;
        result += this.baseReq != null ? this.baseReq.hashCode() : 0;
        return result;
    }
}
