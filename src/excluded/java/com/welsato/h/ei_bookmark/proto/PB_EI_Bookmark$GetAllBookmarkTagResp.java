package com.welsato.h.ei_bookmark.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.question.proto.PB_QUESTION$BookmarkTag;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_Bookmark$GetAllBookmarkTagResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Repeated tag list. Null and empty are distinct for equals, and element order matters.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_QUESTION$BookmarkTag> bookmarkTagList;

    /**
     * Shallow copy: the clone and the original share one list object.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof PB_EI_Bookmark$GetAllBookmarkTagResp)) {
            return super.equals(obj);
        } else {
            PB_EI_Bookmark$GetAllBookmarkTagResp oneGetAllBookmarkTagResp = (PB_EI_Bookmark$GetAllBookmarkTagResp)obj;
            return (this.bookmarkTagList == null?oneGetAllBookmarkTagResp.bookmarkTagList == null:this.bookmarkTagList.equals(oneGetAllBookmarkTagResp.bookmarkTagList)) && (this.baseResp == null?oneGetAllBookmarkTagResp.baseResp == null:this.baseResp.equals(oneGetAllBookmarkTagResp.baseResp));
        }
    }

    public int hashCode() {
        byte result = 0;
        // List.hashCode folds in each element's hashCode, so this relies on the tag type's
        // hashCode agreeing with its equals.
        int result1 = result * 31 + (this.bookmarkTagList != null?this.bookmarkTagList.hashCode():0);
        result1 = result1 * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
        return result1;
    }
}
