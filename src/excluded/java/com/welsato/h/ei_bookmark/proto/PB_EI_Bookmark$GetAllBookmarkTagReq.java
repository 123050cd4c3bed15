package com.welsato.h.ei_bookmark.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with no parameters beyond the base request at id 255.
 */
@RpcKeep
public final class PB_EI_Bookmark$GetAllBookmarkTagReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * equals and hashCode both read only baseReq. A field added later must go into both, or equal
     * objects may hash differently.
     */
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof PB_EI_Bookmark$GetAllBookmarkTagReq)) {
            return super.equals(obj);
        } else {
            PB_EI_Bookmark$GetAllBookmarkTagReq oneGetAllBookmarkTagReq = (PB_EI_Bookmark$GetAllBookmarkTagReq)obj;
            return this.baseReq == null?oneGetAllBookmarkTagReq.baseReq == null:this.baseReq.equals(oneGetAllBookmarkTagReq.baseReq);
        }
    }

    public int hashCode() {
        byte result = 0;
        int result1 = result * 31 + (this.baseReq != null?this.baseReq.hashCode():0);
        return result1;
    }
}
