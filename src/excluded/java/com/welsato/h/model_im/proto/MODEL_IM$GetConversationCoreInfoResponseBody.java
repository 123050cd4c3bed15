package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Wraps one core-info object. A body without info equals only another body without info.
 */
@RpcKeep
public final class MODEL_IM$GetConversationCoreInfoResponseBody implements Serializable, Cloneable {

    @RpcFieldTag(id = 1)
    @NameAlias("conversation_core_info")
    public MODEL_IM$ConversationCoreInfo conversationCoreInfo;
    private static final long serialVersionUID = 0L;

    /**
     * Shallow copy: conversationCoreInfo is shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MODEL_IM$GetConversationCoreInfoResponseBody)) {
            return super.equals(obj);
        }
        MODEL_IM$GetConversationCoreInfoResponseBody otherValue = (MODEL_IM$GetConversationCoreInfoResponseBody) obj;
        if (this.conversationCoreInfo != null ? !this.conversationCoreInfo.equals(otherValue.conversationCoreInfo) : otherValue.conversationCoreInfo != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // This is the wrapped object's hash, or 0 when it is null.
        return 31 * result + (this.conversationCoreInfo != null ? this.conversationCoreInfo.hashCode() : 0);
    }
}
