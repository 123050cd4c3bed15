package com.welsato.h.ei_bookmark.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_Bookmark$QueryBookmarkQuestionReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Field ids need not follow declaration order: limit has id 3 though it is declared first.
     */
    @RpcFieldTag(
            id = 3
    )
    public int limit;

    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Long> bookmarkTagIDList;

    @RpcFieldTag(
            id = 2
    )
    public long cursor;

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
        } else if(!(obj instanceof PB_EI_Bookmark$QueryBookmarkQuestionReq)) {
            return super.equals(obj);
        } else {
            PB_EI_Bookmark$QueryBookmarkQuestionReq oneQueryBookmarkQuestionReq = (PB_EI_Bookmark$QueryBookmarkQuestionReq)obj;
            // equals compares the tag ids, cursor, limit and baseReq. hashCode folds in the same
            // four fields in the same order.
            return (this.bookmarkTagIDList == null?oneQueryBookmarkQuestionReq.bookmarkTagIDList == null:this.bookmarkTagIDList.equals(oneQueryBookmarkQuestionReq.bookmarkTagIDList)) && this.cursor == oneQueryBookmarkQuestionReq.cursor && this.limit == oneQueryBookmarkQuestionReq.limit && (this.baseReq == null?oneQueryBookmarkQuestionReq.baseReq == null:this.baseReq.equals(oneQueryBookmarkQuestionReq.baseReq));
        }
    }

    public int hashCode() {
        byte result = 0;
        int result1 = result * 31 + (this.bookmarkTagIDList != null?this.bookmarkTagIDList.hashCode():0);
        result1 = result1 * 31 + (int)(this.cursor ^ this.cursor >>> 32);
        // The int limit is added as is, so a limit of 20 contributes 20 before the next multiply
        // by 31.
        result1 = result1 * 31 + this.limit;
        result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
        return result1;
    }
}
