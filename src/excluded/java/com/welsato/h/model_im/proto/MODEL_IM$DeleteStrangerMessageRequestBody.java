package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality and hash cover serverMessageId then conversationShortId; swapping their order in
 * hashCode changes the value.
 */
@RpcKeep
public final class MODEL_IM$DeleteStrangerMessageRequestBody implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("server_message_id")
    public long serverMessageId;

    @RpcFieldTag(id = 2)
    @NameAlias("conversation_short_id")
    public long conversationShortId;

    @Override
    public boolean equals(Object oth) {
        if (oth == this) {
            return true;
        }
        // Null or another type falls to identity comparison and yields false.
        if (!(oth instanceof MODEL_IM$DeleteStrangerMessageRequestBody)) {
            return super.equals(oth);
        }
        MODEL_IM$DeleteStrangerMessageRequestBody oth_ = (MODEL_IM$DeleteStrangerMessageRequestBody) oth;
        if (this.serverMessageId != oth_.serverMessageId) {
            return false;
        }
        if (this.conversationShortId != oth_.conversationShortId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int r = 0;
        r = r * 31 + (int) (this.serverMessageId ^ (this.serverMessageId >>> 32));
        // Example: serverMessageId 1 and conversationShortId 2 give 1 * 31 + 2 = 33.
        r = r * 31 + (int) (this.conversationShortId ^ (this.conversationShortId >>> 32));
        return r;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
