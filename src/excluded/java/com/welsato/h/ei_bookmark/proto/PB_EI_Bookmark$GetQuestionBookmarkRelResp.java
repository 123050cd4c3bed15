package com.welsato.h.ei_bookmark.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.question.proto.PB_QUESTION$BookmarkTag;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_Bookmark$GetQuestionBookmarkRelResp implements Serializable, Cloneable {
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
    public List<PB_QUESTION$BookmarkTag> bookmarkTagList;

    /**
     * Primitive boolean, so false and unset cannot be told apart.
     */
    @RpcFieldTag(
            id = 2
    )
    public boolean inBookmark;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof PB_EI_Bookmark$GetQuestionBookmarkRelResp)) {
            return super.equals(obj);
        } else {
            PB_EI_Bookmark$GetQuestionBookmarkRelResp oneGetQuestionBookmarkRelResp = (PB_EI_Bookmark$GetQuestionBookmarkRelResp)obj;
            // All three fields must match. An empty tag list with inBookmark true differs from the
            // same list with it false.
            return (this.bookmarkTagList == null?oneGetQuestionBookmarkRelResp.bookmarkTagList == null:this.bookmarkTagList.equals(oneGetQuestionBookmarkRelResp.bookmarkTagList)) && this.inBookmark == oneGetQuestionBookmarkRelResp.inBookmark && (this.baseResp == null?oneGetQuestionBookmarkRelResp.baseResp == null:this.baseResp.equals(oneGetQuestionBookmarkRelResp.baseResp));
        }
    }

    public int hashCode() {
        byte result = 0;
        int result1 = result * 31 + (this.bookmarkTagList != null?this.bookmarkTagList.hashCode():0);
        // Adds 1 or 0, unlike the 1231 or 1237 from Boolean.hashCode. The hash still agrees with
        // equals, since both read the same flag.
        result1 = result1 * 31 + (this.inBookmark?1:0);
        result1 = result1 * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
        return result1;
    }
}
