package com.welsato.h.ei_bookmark.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.question.proto.PB_QUESTION$Question;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * A page of questions with hasMore and newCursor. Both are primitives that default to false and 0.
 */
@RpcKeep
public final class PB_EI_Bookmark$QueryBookmarkQuestionResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_QUESTION$Question> questionList;

    @RpcFieldTag(
            id = 2
    )
    public boolean hasMore;

    @RpcFieldTag(
            id = 3
    )
    public long newCursor;

    /**
     * Shallow copy. The clone shares questionList and the Question objects inside it.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof PB_EI_Bookmark$QueryBookmarkQuestionResp)) {
            return super.equals(obj);
        } else {
            PB_EI_Bookmark$QueryBookmarkQuestionResp oneQueryBookmarkQuestionResp = (PB_EI_Bookmark$QueryBookmarkQuestionResp)obj;
            // Order-sensitive: the same questions in another order make unequal responses.
            return (this.questionList == null?oneQueryBookmarkQuestionResp.questionList == null:this.questionList.equals(oneQueryBookmarkQuestionResp.questionList)) && this.hasMore == oneQueryBookmarkQuestionResp.hasMore && this.newCursor == oneQueryBookmarkQuestionResp.newCursor && (this.baseResp == null?oneQueryBookmarkQuestionResp.baseResp == null:this.baseResp.equals(oneQueryBookmarkQuestionResp.baseResp));
        }
    }

    public int hashCode() {
        byte result = 0;
        int result1 = result * 31 + (this.questionList != null?this.questionList.hashCode():0);
        result1 = result1 * 31 + (this.hasMore?1:0);
        // newCursor 1L << 32 and newCursor 1 hash alike, because the high and low words are XORed.
        result1 = result1 * 31 + (int)(this.newCursor ^ this.newCursor >>> 32);
        result1 = result1 * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
        return result1;
    }
}
