package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Shallow clone: a copy shares baseReq with the original. equals and hashCode cover all four
 * tagged fields.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$SelectBestAnswerReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public long postID;
    @RpcFieldTag(id = 2)
    public long commentID;
    @RpcFieldTag(id = 3)
    public boolean isVote;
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
        // Null or any other type reaches Object.equals, which is an identity check, so the result
        // is false.
        if (!(other instanceof PB_H_EI_COMMUNITY$SelectBestAnswerReq)) {
            return super.equals(other);
        }
        PB_H_EI_COMMUNITY$SelectBestAnswerReq another = (PB_H_EI_COMMUNITY$SelectBestAnswerReq) other;
        if (this.postID != another.postID) {
            return false;
        }
        if (this.commentID != another.commentID) {
            return false;
        }
        if (this.isVote != another.isVote) {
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
        // The shift binds before the XOR, so the high half folds into the low: postID 2^32 + 1
        // gives 1 ^ 1 = 0.
        result += (int)(_postID ^ _postID >>> 32);
        result *= 31;
        long _commentID = this.commentID;
        result += (int)(_commentID ^ _commentID >>> 32);
        result *= 31;
        // Adds 1 or 0, not the 1231/1237 that Boolean.hashCode would give.
        result += this.isVote ? 1 : 0;
        result *= 31;
        result += this.baseReq != null ? this.baseReq.hashCode() : 0;
        return result;
    }
}
