package com.welsato.h.ei_bookmark.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_Bookmark$UpdateBookmarkQuestionReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Repeated numeric tag ids. The list may be null, and a null list equals only another null
     * list.
     */
    @RpcFieldTag(
            id = 2,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Long> bookmarkTagID;

    @RpcFieldTag(
            id = 1
    )
    public long questionID;

    /**
     * The string variants sit at ids 253 and 254, apart from their numeric partners at 2 and 1.
     * The ids, not the declaration order, set the field layout.
     */
    @RpcFieldTag(
            id = 253,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<String> bookmarkTagIDStr;

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(
            id = 254
    )
    public String questionIDStr;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof PB_EI_Bookmark$UpdateBookmarkQuestionReq)) {
            return super.equals(obj);
        } else {
            PB_EI_Bookmark$UpdateBookmarkQuestionReq oneUpdateBookmarkQuestionReq = (PB_EI_Bookmark$UpdateBookmarkQuestionReq)obj;
            // All five fields must match. The long is compared first, so a question id mismatch
            // ends the check before any list is walked.
            return this.questionID == oneUpdateBookmarkQuestionReq.questionID && (this.bookmarkTagID == null?oneUpdateBookmarkQuestionReq.bookmarkTagID == null:this.bookmarkTagID.equals(oneUpdateBookmarkQuestionReq.bookmarkTagID)) && (this.bookmarkTagIDStr == null?oneUpdateBookmarkQuestionReq.bookmarkTagIDStr == null:this.bookmarkTagIDStr.equals(oneUpdateBookmarkQuestionReq.bookmarkTagIDStr)) && (this.questionIDStr == null?oneUpdateBookmarkQuestionReq.questionIDStr == null:this.questionIDStr.equals(oneUpdateBookmarkQuestionReq.questionIDStr)) && (this.baseReq == null?oneUpdateBookmarkQuestionReq.baseReq == null:this.baseReq.equals(oneUpdateBookmarkQuestionReq.baseReq));
        }
    }

    public int hashCode() {
        byte result = 0;
        // Five terms, each step multiplying by 31. With only questionID 2 set, the hash is 2 *
        // 31^4 = 1847042.
        int result1 = result * 31 + (int)(this.questionID ^ this.questionID >>> 32);
        result1 = result1 * 31 + (this.bookmarkTagID != null?this.bookmarkTagID.hashCode():0);
        result1 = result1 * 31 + (this.bookmarkTagIDStr != null?this.bookmarkTagIDStr.hashCode():0);
        result1 = result1 * 31 + (this.questionIDStr != null?this.questionIDStr.hashCode():0);
        result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
        return result1;
    }
}
