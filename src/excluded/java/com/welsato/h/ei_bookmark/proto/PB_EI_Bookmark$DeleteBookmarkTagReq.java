package com.welsato.h.ei_bookmark.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_Bookmark$DeleteBookmarkTagReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * Repeated field. The list may be null, and a null list equals only another null list, not an
     * empty one.
     */
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Long> bookmarkTagIDList;

    /**
     * The clone shares the same id list, so adding to it changes the original too.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof PB_EI_Bookmark$DeleteBookmarkTagReq)) {
            return super.equals(obj);
        } else {
            PB_EI_Bookmark$DeleteBookmarkTagReq oneDeleteBookmarkTagReq = (PB_EI_Bookmark$DeleteBookmarkTagReq)obj;
            // List.equals is order-sensitive, so ids [1, 2] and [2, 1] make unequal requests.
            return (this.bookmarkTagIDList == null?oneDeleteBookmarkTagReq.bookmarkTagIDList == null:this.bookmarkTagIDList.equals(oneDeleteBookmarkTagReq.bookmarkTagIDList)) && (this.baseReq == null?oneDeleteBookmarkTagReq.baseReq == null:this.baseReq.equals(oneDeleteBookmarkTagReq.baseReq));
        }
    }

    public int hashCode() {
        byte result = 0;
        int result1 = result * 31 + (this.bookmarkTagIDList != null?this.bookmarkTagIDList.hashCode():0);
        result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
        return result1;
    }
}
