package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality and hash cover conversationId, conversationShortId, conversationType and messageId.
 */
@RpcKeep
public final class MODEL_IM$DeleteMessageRequestBody implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("conversation_id")
    public String conversationId;

    @RpcFieldTag(id = 2)
    @NameAlias("conversation_short_id")
    public long conversationShortId;

    @RpcFieldTag(id = 3)
    @NameAlias("conversation_type")
    public int conversationType;

    @RpcFieldTag(id = 4)
    @NameAlias("message_id")
    public long messageId;

    @Override
    public boolean equals(Object oth) {
        if (oth == this) {
            return true;
        }
        if (!(oth instanceof MODEL_IM$DeleteMessageRequestBody)) {
            return super.equals(oth);
        }
        MODEL_IM$DeleteMessageRequestBody oth_ = (MODEL_IM$DeleteMessageRequestBody) oth;
        if (this.conversationId == null ? oth_.conversationId != null : !this.conversationId.equals(oth_.conversationId)) {
            return false;
        }
        if (this.conversationShortId != oth_.conversationShortId) {
            return false;
        }
        if (this.conversationType != oth_.conversationType) {
            return false;
        }
        if (this.messageId != oth_.messageId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int r = 0;
        // Starts from 0 and multiplies by 31 per field; with every field null or zero the result
        // stays 0.
        r = r * 31 + (this.conversationId != null ? this.conversationId.hashCode() : 0);
        r = r * 31 + (int) (this.conversationShortId ^ (this.conversationShortId >>> 32));
        r = r * 31 + this.conversationType;
        // Folding the long means ids that differ only by swapped 32-bit halves hash alike, which
        // equals still separates.
        r = r * 31 + (int) (this.messageId ^ (this.messageId >>> 32));
        return r;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy; all fields are Strings or primitives.
        return super.clone();
    }
}
