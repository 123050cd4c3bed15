package com.welsato.h.ei_bookmark.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries only the base response, so equality and hash depend on baseResp alone.
 */
@RpcKeep
public final class PB_EI_Bookmark$DeleteBookmarkTagResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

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
        } else if(!(obj instanceof PB_EI_Bookmark$DeleteBookmarkTagResp)) {
            return super.equals(obj);
        } else {
            PB_EI_Bookmark$DeleteBookmarkTagResp oneDeleteBookmarkTagResp = (PB_EI_Bookmark$DeleteBookmarkTagResp)obj;
            return this.baseResp == null?oneDeleteBookmarkTagResp.baseResp == null:this.baseResp.equals(oneDeleteBookmarkTagResp.baseResp);
        }
    }

    public int hashCode() {
        byte result = 0;
        // With a null baseResp the hash is 0, the same as every other instance whose baseResp is
        // null.
        int result1 = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
        return result1;
    }
}
