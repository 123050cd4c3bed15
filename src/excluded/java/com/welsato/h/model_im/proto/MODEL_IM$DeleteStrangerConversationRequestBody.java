package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Single-field holder: equality and hash depend only on conversationShortId.
 */
@RpcKeep
public final class MODEL_IM$DeleteStrangerConversationRequestBody implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("conversation_short_id")
    public long conversationShortId;

    @Override
    public boolean equals(Object oth) {
        if (oth == this) {
            return true;
        }
        if (!(oth instanceof MODEL_IM$DeleteStrangerConversationRequestBody)) {
            return super.equals(oth);
        }
        MODEL_IM$DeleteStrangerConversationRequestBody oth_ = (MODEL_IM$DeleteStrangerConversationRequestBody) oth;
        if (this.conversationShortId != oth_.conversationShortId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int r = 0;
        // For one field the hash is just the folded long; e.g. 7 gives 7, and 4294967297 gives 0.
        r = r * 31 + (int) (this.conversationShortId ^ (this.conversationShortId >>> 32));
        return r;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy of one primitive field.
        return super.clone();
    }
}
