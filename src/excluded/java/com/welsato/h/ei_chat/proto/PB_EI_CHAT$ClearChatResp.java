package com.welsato.h.ei_chat.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_CHAT$ClearChatResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: the clone shares the same baseResp instance.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Equal when both baseResp are null, or when they are equal by their own equals.
     */
    public boolean equals(Object obj) {
        boolean bool;
        if (obj == this)
            return true;
        if (!(obj instanceof PB_EI_CHAT$ClearChatResp))
            return super.equals(obj);
        PB_EI_CHAT$ClearChatResp other = (PB_EI_CHAT$ClearChatResp) obj;
        if (this.baseResp != null) {
            bool = this.baseResp.equals(other.baseResp);
        } else {
            bool = other.baseResp == null;
        }
        return bool;
    }

    /**
     * The leading term is always 0, so the result is baseResp's hash, or 0 when baseResp is null.
     */
    public int hashCode() {
        int b;
        int i = 0 + 0 * 31;
        if (this.baseResp != null) {
            b = this.baseResp.hashCode();
        } else {
            b = 0;
        }
        return i + b;
    }
}
