package com.welsato.h.ei_bookmark.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_Bookmark$GetBookmarkQuestionReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Primitive long, so it cannot be null. An unset value reads as 0.
     */
    @RpcFieldTag(
            id = 1
    )
    public long questionID;

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof PB_EI_Bookmark$GetBookmarkQuestionReq)) {
            return super.equals(obj);
        } else {
            PB_EI_Bookmark$GetBookmarkQuestionReq oneGetBookmarkQuestionReq = (PB_EI_Bookmark$GetBookmarkQuestionReq)obj;
            return this.questionID == oneGetBookmarkQuestionReq.questionID && (this.baseReq == null?oneGetBookmarkQuestionReq.baseReq == null:this.baseReq.equals(oneGetBookmarkQuestionReq.baseReq));
        }
    }

    public int hashCode() {
        byte result = 0;
        // Same mix as Long.hashCode. For 1L << 32, the value (2^32 ^ 1) truncated to int is 1, so
        // it collides with questionID 1.
        int result1 = result * 31 + (int)(this.questionID ^ this.questionID >>> 32);
        result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
        return result1;
    }
}
