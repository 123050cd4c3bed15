package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Five int settings, all primitive, so clone gives a fully independent copy.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$ShowLineLimit implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @NameAlias("PostList")
    @RpcFieldTag(id = 1)
    public int postList;
    @NameAlias("PostDetail")
    @RpcFieldTag(id = 2)
    public int postDetail;
    @NameAlias("CommentList")
    @RpcFieldTag(id = 3)
    public int commentList;
    @NameAlias("CommentDetail")
    @RpcFieldTag(id = 4)
    public int commentDetail;
    @NameAlias("ReplyList")
    @RpcFieldTag(id = 5)
    public int replyList;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Null or another type ends in Object.equals, an identity check, so the result is false.
        if (!(other instanceof PB_H_EI_COMMUNITY$ShowLineLimit)) {
            return super.equals(other);
        }
        PB_H_EI_COMMUNITY$ShowLineLimit another = (PB_H_EI_COMMUNITY$ShowLineLimit) other;
        if (this.postList != another.postList) {
            return false;
        }
        if (this.postDetail != another.postDetail) {
            return false;
        }
        if (this.commentList != another.commentList) {
            return false;
        }
        if (this.commentDetail != another.commentDetail) {
            return false;
        }
        if (this.replyList != another.replyList) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields enter in declaration order with a factor of 31 between them. postList 1 with the
        // rest 0 gives 31^4 = 923521.
        int result = 0;
        // Int values are added unchanged, and overflow wraps silently under int arithmetic.
        result += this.postList;
        result *= 31;
        result += this.postDetail;
        result *= 31;
        result += this.commentList;
        result *= 31;
        result += this.commentDetail;
        result *= 31;
        result += this.replyList;
        return result;
    }
}
