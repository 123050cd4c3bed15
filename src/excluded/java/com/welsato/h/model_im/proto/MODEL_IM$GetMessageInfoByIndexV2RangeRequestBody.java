package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Body whose fields are all primitives or String. equals compares every bound exactly, with no
 * normalisation.
 */
@RpcKeep
public final class MODEL_IM$GetMessageInfoByIndexV2RangeRequestBody implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    //  Fields 
    @NameAlias("conversation_id")
    @RpcFieldTag(
    id = 1
    )
    public String conversationId;

    @NameAlias("conversation_type")
    @RpcFieldTag(
    id = 2
    )
    public int conversationType;

    @NameAlias("conversation_short_id")
    @RpcFieldTag(
    id = 3
    )
    public long conversationShortId;

    @NameAlias("min_index_in_conversation_v2")
    @RpcFieldTag(
    id = 4
    )
    public long minIndexInConversationV2;

    @NameAlias("max_index_in_conversation_v2")
    @RpcFieldTag(
    id = 5
    )
    public long maxIndexInConversationV2;

    @RpcFieldTag(
    id = 6
    )
    public int direction;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // With only primitives and an immutable String, the shallow clone shares no mutable state
        // with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MODEL_IM$GetMessageInfoByIndexV2RangeRequestBody)) {
            return super.equals(other);
        }
        MODEL_IM$GetMessageInfoByIndexV2RangeRequestBody o = (MODEL_IM$GetMessageInfoByIndexV2RangeRequestBody)other;
        if (!(this.conversationId == null ? o.conversationId == null : this.conversationId.equals(o.conversationId))) {
            return false;
        }
        if (this.conversationType != o.conversationType) {
            return false;
        }
        if (this.conversationShortId != o.conversationShortId) {
            return false;
        }
        // A range with min and max swapped is a different body. Nothing here reorders the two
        // values.
        if (this.minIndexInConversationV2 != o.minIndexInConversationV2) {
            return false;
        }
        if (this.maxIndexInConversationV2 != o.maxIndexInConversationV2) {
            return false;
        }
        if (this.direction != o.direction) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.conversationId == null ? 0 : this.conversationId.hashCode());
        result = result * 31 + this.conversationType;
        result = result * 31 + (int)(this.conversationShortId ^ (this.conversationShortId >>> 32));
        // min and max feed the chain in turn. For example, min 1 and max 2 give a relative
        // 1*31+2=33, while min 2 and max 1 give 63.
        result = result * 31 + (int)(this.minIndexInConversationV2 ^ (this.minIndexInConversationV2 >>> 32));
        result = result * 31 + (int)(this.maxIndexInConversationV2 ^ (this.maxIndexInConversationV2 >>> 32));
        // direction is added as a raw int, so any value, including a negative one, is accepted.
        result = result * 31 + this.direction;
        return result;
    }

}
