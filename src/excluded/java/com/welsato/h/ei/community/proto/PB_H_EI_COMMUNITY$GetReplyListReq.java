package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Paged request for replies. Tag id 4 is not used here, so the ids go from 3 to 5.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$GetReplyListReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public long commentID;
    @RpcFieldTag(id = 2)
    public long postID;
    @RpcFieldTag(id = 3)
    public long userID;
    @RpcFieldTag(id = 5)
    public long pageNum;
    @RpcFieldTag(id = 6)
    public long pageSize;
    /**
     * Shallow copy: the clone and the original share baseReq.
     */
    @Override public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override public boolean equals(Object value) {
        if (value == this) {
            return true;
        }
        if (!(value instanceof PB_H_EI_COMMUNITY$GetReplyListReq)) {
            return super.equals(value);
        }
        PB_H_EI_COMMUNITY$GetReplyListReq o = (PB_H_EI_COMMUNITY$GetReplyListReq) value;
        if (this.commentID != o.commentID) {
            return false;
        }
        if (this.postID != o.postID) {
            return false;
        }
        if (this.userID != o.userID) {
            return false;
        }
        if (this.pageNum != o.pageNum) {
            return false;
        }
        if (this.pageSize != o.pageSize) {
            return false;
        }
        // A null baseReq equals only another null baseReq.
        if (this.baseReq == null ? o.baseReq != this.baseReq : !this.baseReq.equals(o.baseReq)) {
            return false;
        }
            return true;
        }
    @Override public int hashCode() {
        int result = 0;
        // The shift binds tighter than the XOR, which folds the high word into the low one as
        // Long.hashCode does. For example, 0x100000005 becomes 5 ^ 1 = 4.
        result = result * 31 + (int) (this.commentID ^ this.commentID >>> 32);
        result = result * 31 + (int) (this.postID ^ this.postID >>> 32);
        result = result * 31 + (int) (this.userID ^ this.userID >>> 32);
        result = result * 31 + (int) (this.pageNum ^ this.pageNum >>> 32);
        result = result * 31 + (int) (this.pageSize ^ this.pageSize >>> 32);
        // The hash uses exactly the fields equals compares, so equal requests always hash alike.
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
