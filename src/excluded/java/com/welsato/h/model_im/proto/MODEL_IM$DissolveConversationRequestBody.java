package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality and hash cover conversationId, conversationShortId and conversationType.
 */
@RpcKeep
public final class MODEL_IM$DissolveConversationRequestBody implements Serializable, Cloneable {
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

    @Override
    public boolean equals(Object oth) {
        if (oth == this) {
            return true;
        }
        if (!(oth instanceof MODEL_IM$DissolveConversationRequestBody)) {
            return super.equals(oth);
        }
        MODEL_IM$DissolveConversationRequestBody oth_ = (MODEL_IM$DissolveConversationRequestBody) oth;
        // A null conversationId matches only another null; otherwise String.equals decides, so
        // case matters.
        if (this.conversationId == null ? oth_.conversationId != null : !this.conversationId.equals(oth_.conversationId)) {
            return false;
        }
        if (this.conversationShortId != oth_.conversationShortId) {
            return false;
        }
        if (this.conversationType != oth_.conversationType) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int r = 0;
        r = r * 31 + (this.conversationId != null ? this.conversationId.hashCode() : 0);
        r = r * 31 + (int) (this.conversationShortId ^ (this.conversationShortId >>> 32));
        // conversationType is an int and joins the sum directly, while the long id is folded
        // first.
        r = r * 31 + this.conversationType;
        return r;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Cloneable is implemented, so super.clone returns a shallow copy instead of throwing.
        return super.clone();
    }
}
