package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality and hash cover all six fields, including both last message index fields, each compared
 * on its own.
 */
@RpcKeep
public final class MODEL_IM$DeleteConversationRequestBody implements Serializable, Cloneable {
    /**
     * A fixed serialVersionUID keeps Java serialization from deriving one from the class shape, so
     * adding fields does not by itself break reading older streams.
     */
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
    @NameAlias("last_message_index")
    public long lastMessageIndex;

    @RpcFieldTag(id = 5)
    @NameAlias("last_message_index_v2")
    public long lastMessageIndexV2;

    @RpcFieldTag(id = 6)
    @NameAlias("badge_count")
    public int badgeCount;

    @Override
    public boolean equals(Object oth) {
        if (oth == this) {
            return true;
        }
        if (!(oth instanceof MODEL_IM$DeleteConversationRequestBody)) {
            return super.equals(oth);
        }
        MODEL_IM$DeleteConversationRequestBody oth_ = (MODEL_IM$DeleteConversationRequestBody) oth;
        if (this.conversationId == null ? oth_.conversationId != null : !this.conversationId.equals(oth_.conversationId)) {
            return false;
        }
        if (this.conversationShortId != oth_.conversationShortId) {
            return false;
        }
        if (this.conversationType != oth_.conversationType) {
            return false;
        }
        if (this.lastMessageIndex != oth_.lastMessageIndex) {
            return false;
        }
        if (this.lastMessageIndexV2 != oth_.lastMessageIndexV2) {
            return false;
        }
        if (this.badgeCount != oth_.badgeCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int r = 0;
        // Each step multiplies by 31 and wraps on int overflow, so field order changes the result;
        // a null conversationId adds 0.
        r = r * 31 + (this.conversationId != null ? this.conversationId.hashCode() : 0);
        r = r * 31 + (int) (this.conversationShortId ^ (this.conversationShortId >>> 32));
        r = r * 31 + this.conversationType;
        r = r * 31 + (int) (this.lastMessageIndex ^ (this.lastMessageIndex >>> 32));
        // Same half-folding as the other longs; a value of 0 contributes 0.
        r = r * 31 + (int) (this.lastMessageIndexV2 ^ (this.lastMessageIndexV2 >>> 32));
        r = r * 31 + this.badgeCount;
        return r;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
