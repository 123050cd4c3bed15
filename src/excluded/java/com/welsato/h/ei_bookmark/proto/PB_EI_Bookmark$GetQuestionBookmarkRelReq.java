package com.welsato.h.ei_bookmark.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_Bookmark$GetQuestionBookmarkRelReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * Both questionID and questionIDStr are carried. Nothing here ties them to the same value, and
     * equals requires both to match.
     */
    @RpcFieldTag(
            id = 1
    )
    public long questionID;

    @RpcFieldTag(
            id = 2
    )
    public String questionIDStr;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof PB_EI_Bookmark$GetQuestionBookmarkRelReq)) {
            return super.equals(obj);
        } else {
            PB_EI_Bookmark$GetQuestionBookmarkRelReq oneGetQuestionBookmarkRelReq = (PB_EI_Bookmark$GetQuestionBookmarkRelReq)obj;
            return this.questionID == oneGetQuestionBookmarkRelReq.questionID && (this.questionIDStr == null?oneGetQuestionBookmarkRelReq.questionIDStr == null:this.questionIDStr.equals(oneGetQuestionBookmarkRelReq.questionIDStr)) && (this.baseReq == null?oneGetQuestionBookmarkRelReq.baseReq == null:this.baseReq.equals(oneGetQuestionBookmarkRelReq.baseReq));
        }
    }

    public int hashCode() {
        byte result = 0;
        // Example: questionID 7 with a null string and a null baseReq gives (7 * 31 + 0) * 31 + 0
        // = 6727.
        int result1 = result * 31 + (int)(this.questionID ^ this.questionID >>> 32);
        result1 = result1 * 31 + (this.questionIDStr != null?this.questionIDStr.hashCode():0);
        result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
        return result1;
    }
}
