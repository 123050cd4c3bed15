package com.welsato.h.ei_bookmark.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.question.proto.PB_QUESTION$BookmarkTag;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response returning a tag list and the base response.
 */
@RpcKeep
public final class PB_EI_Bookmark$UpdateBookmarkQuestionResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Repeated field at id 1, while baseResp has id 255. Declaration order plays no part in the
     * result of equals or hashCode.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_QUESTION$BookmarkTag> bookmarkTagList;

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof PB_EI_Bookmark$UpdateBookmarkQuestionResp)) {
            return super.equals(obj);
        } else {
            PB_EI_Bookmark$UpdateBookmarkQuestionResp oneUpdateBookmarkQuestionResp = (PB_EI_Bookmark$UpdateBookmarkQuestionResp)obj;
            return (this.bookmarkTagList == null?oneUpdateBookmarkQuestionResp.bookmarkTagList == null:this.bookmarkTagList.equals(oneUpdateBookmarkQuestionResp.bookmarkTagList)) && (this.baseResp == null?oneUpdateBookmarkQuestionResp.baseResp == null:this.baseResp.equals(oneUpdateBookmarkQuestionResp.baseResp));
        }
    }

    public int hashCode() {
        byte result = 0;
        // Starts from zero, so an empty list (hash 1) with a null baseResp gives 1 * 31 + 0 = 31.
        int result1 = result * 31 + (this.bookmarkTagList != null?this.bookmarkTagList.hashCode():0);
        result1 = result1 * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
        return result1;
    }
}
