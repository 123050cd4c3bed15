package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Asks for a conversation's audit switch. Two requests are equal when both the id and the type
 * match.
 */
@RpcKeep
public final class MODEL_IM$GetConversationAuditSwitchRequestBody implements Serializable, Cloneable {

    @RpcFieldTag(id = 1)
    @NameAlias("conv_short_id")
    public long convShortId;

    @RpcFieldTag(id = 2)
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
        // Other types fall to identity, already checked, so they give false.
        if (!(obj instanceof MODEL_IM$GetConversationAuditSwitchRequestBody)) {
            return super.equals(obj);
        }
        MODEL_IM$GetConversationAuditSwitchRequestBody otherValue = (MODEL_IM$GetConversationAuditSwitchRequestBody) obj;
        if (this.convShortId != otherValue.convShortId) {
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
        result = 31 * result + (int) (convShortId ^ (convShortId >>> 32));
        // convShortId 7 with type 2 gives 7 * 31 + 2 = 219.
        return result * 31 + this.conversationType;
    }
}
