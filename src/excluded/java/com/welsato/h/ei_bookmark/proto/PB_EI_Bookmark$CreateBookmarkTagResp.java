package com.welsato.h.ei_bookmark.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.question.proto.PB_QUESTION$BookmarkTag;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response carrying the created tag and the shared base response under id 255.
 */
@RpcKeep
public final class PB_EI_Bookmark$CreateBookmarkTagResp implements Serializable, Cloneable {
    /**
     * A fixed serialVersionUID stops Java serialization from rejecting streams after compatible
     * field changes.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(
            id = 1
    )
    public PB_QUESTION$BookmarkTag bookmarkTag;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof PB_EI_Bookmark$CreateBookmarkTagResp)) {
            // Any other type falls back to Object.equals, which compares identity and so returns
            // false here.
            return super.equals(obj);
        } else {
            PB_EI_Bookmark$CreateBookmarkTagResp oneCreateBookmarkTagResp = (PB_EI_Bookmark$CreateBookmarkTagResp)obj;
            // Two null tags count as equal. A null tag and a non-null tag never do.
            return (this.bookmarkTag == null?oneCreateBookmarkTagResp.bookmarkTag == null:this.bookmarkTag.equals(oneCreateBookmarkTagResp.bookmarkTag)) && (this.baseResp == null?oneCreateBookmarkTagResp.baseResp == null:this.baseResp.equals(oneCreateBookmarkTagResp.baseResp));
        }
    }

    public int hashCode() {
        byte result = 0;
        int result1 = result * 31 + (this.bookmarkTag != null?this.bookmarkTag.hashCode():0);
        result1 = result1 * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
        return result1;
    }
}
