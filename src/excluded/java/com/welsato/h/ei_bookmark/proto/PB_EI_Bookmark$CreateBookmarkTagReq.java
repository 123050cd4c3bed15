package com.welsato.h.ei_bookmark.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Fields are public and mutable. An instance used as a hash key must not be changed, because
 * hashCode reads the fields directly.
 */
@RpcKeep
public final class PB_EI_Bookmark$CreateBookmarkTagReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(
            id = 1
    )
    public String bookmarkTagName;

    /**
     * Object.clone makes a shallow copy, so the clone shares baseReq and the name string.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof PB_EI_Bookmark$CreateBookmarkTagReq)) {
            return super.equals(obj);
        } else {
            PB_EI_Bookmark$CreateBookmarkTagReq oneCreateBookmarkTagReq = (PB_EI_Bookmark$CreateBookmarkTagReq)obj;
            return (this.bookmarkTagName == null?oneCreateBookmarkTagReq.bookmarkTagName == null:this.bookmarkTagName.equals(oneCreateBookmarkTagReq.bookmarkTagName)) && (this.baseReq == null?oneCreateBookmarkTagReq.baseReq == null:this.baseReq.equals(oneCreateBookmarkTagReq.baseReq));
        }
    }

    public int hashCode() {
        byte result = 0;
        // The seed is zero. A name "a" (hash 97) with a null baseReq gives 97 * 31 + 0 = 3007.
        int result1 = result * 31 + (this.bookmarkTagName != null?this.bookmarkTagName.hashCode():0);
        result1 = result1 * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
        return result1;
    }
}
