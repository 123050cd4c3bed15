package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Identifies a conversation by string id, short id and type. All three must match for equality.
 */
@RpcKeep
public final class MODEL_IM$GetConversationCoreInfoRequestBody implements Serializable, Cloneable {

    @RpcFieldTag(id = 1)
    @NameAlias("conversation_id")
    public String conversationId;

    @RpcFieldTag(id = 2)
    @NameAlias("conversation_short_id")
    public long conversationShortId;

    @RpcFieldTag(id = 3)
    @NameAlias("conversation_type")
    public int conversationType;
    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MODEL_IM$GetConversationCoreInfoRequestBody)) {
            return super.equals(obj);
        }
        MODEL_IM$GetConversationCoreInfoRequestBody otherValue = (MODEL_IM$GetConversationCoreInfoRequestBody) obj;
        // A null conversationId equals only another null conversationId.
        if (this.conversationId != null ? !this.conversationId.equals(otherValue.conversationId) : otherValue.conversationId != null) {
            return false;
        }
        if (this.conversationShortId != otherValue.conversationShortId) {
            return false;
        }
        if (this.conversationType != otherValue.conversationType) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Null id adds 0. With short id 1 and type 1 the result is (0 * 31 + 1) * 31 + 1 = 32.
        result = 31 * result + (this.conversationId != null ? this.conversationId.hashCode() : 0);
        result = result * 31 + (int) (conversationShortId ^ (conversationShortId >>> 32));
        return result * 31 + this.conversationType;
    }
}
