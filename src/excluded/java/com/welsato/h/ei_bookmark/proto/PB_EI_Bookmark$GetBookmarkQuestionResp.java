package com.welsato.h.ei_bookmark.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.question.proto.PB_QUESTION$Question;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with a single question and the base response.
 */
@RpcKeep
public final class PB_EI_Bookmark$GetBookmarkQuestionResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * May be null. equals treats two null questions as equal.
     */
    @RpcFieldTag(
            id = 1
    )
    public PB_QUESTION$Question question;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof PB_EI_Bookmark$GetBookmarkQuestionResp)) {
            return super.equals(obj);
        } else {
            PB_EI_Bookmark$GetBookmarkQuestionResp oneGetBookmarkQuestionResp = (PB_EI_Bookmark$GetBookmarkQuestionResp)obj;
            return (this.question == null?oneGetBookmarkQuestionResp.question == null:this.question.equals(oneGetBookmarkQuestionResp.question)) && (this.baseResp == null?oneGetBookmarkQuestionResp.baseResp == null:this.baseResp.equals(oneGetBookmarkQuestionResp.baseResp));
        }
    }

    public int hashCode() {
        byte result = 0;
        // The question hash comes first and is multiplied by 31 before baseResp is added, so
        // swapping these two lines changes the hash values.
        int result1 = result * 31 + (this.question != null?this.question.hashCode():0);
        result1 = result1 * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
        return result1;
    }
}
