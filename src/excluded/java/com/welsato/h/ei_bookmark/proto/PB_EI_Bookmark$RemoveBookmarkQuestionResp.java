package com.welsato.h.ei_bookmark.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries only the base response under id 255.
 */
@RpcKeep
public final class PB_EI_Bookmark$RemoveBookmarkQuestionResp implements Serializable, Cloneable {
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
        } else if(!(obj instanceof PB_EI_Bookmark$RemoveBookmarkQuestionResp)) {
            return super.equals(obj);
        } else {
            PB_EI_Bookmark$RemoveBookmarkQuestionResp oneRemoveBookmarkQuestionResp = (PB_EI_Bookmark$RemoveBookmarkQuestionResp)obj;
            // Equality rests on baseResp alone, so when both are null any two instances are equal.
            return this.baseResp == null?oneRemoveBookmarkQuestionResp.baseResp == null:this.baseResp.equals(oneRemoveBookmarkQuestionResp.baseResp);
        }
    }

    public int hashCode() {
        byte result = 0;
        // A null baseResp hashes to 0, which stays consistent with equals above.
        int result1 = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
        return result1;
    }
}
