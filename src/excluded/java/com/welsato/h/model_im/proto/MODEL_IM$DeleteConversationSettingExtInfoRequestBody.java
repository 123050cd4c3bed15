package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * Equality and hash cover conversationId, conversationShortId and ext.
 */
@RpcKeep
public final class MODEL_IM$DeleteConversationSettingExtInfoRequestBody implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    @NameAlias("conversation_id")
    public String conversationId;

    @RpcFieldTag(id = 2)
    @NameAlias("conversation_short_id")
    public long conversationShortId;

    @RpcFieldTag(id = 3)
    public Map<String, String> ext;

    @Override
    public boolean equals(Object oth) {
        if (oth == this) {
            return true;
        }
        if (!(oth instanceof MODEL_IM$DeleteConversationSettingExtInfoRequestBody)) {
            return super.equals(oth);
        }
        MODEL_IM$DeleteConversationSettingExtInfoRequestBody oth_ = (MODEL_IM$DeleteConversationSettingExtInfoRequestBody) oth;
        if (this.conversationId == null ? oth_.conversationId != null : !this.conversationId.equals(oth_.conversationId)) {
            return false;
        }
        if (this.conversationShortId != oth_.conversationShortId) {
            return false;
        }
        // Map equality and Map hash ignore insertion order, so two ext maps with the same entries
        // match.
        if (this.ext == null ? oth_.ext != null : !this.ext.equals(oth_.ext)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int r = 0;
        r = r * 31 + (this.conversationId != null ? this.conversationId.hashCode() : 0);
        r = r * 31 + (int) (this.conversationShortId ^ (this.conversationShortId >>> 32));
        // A null ext and an empty ext both add 0 here, yet equals treats them as different.
        r = r * 31 + (this.ext != null ? this.ext.hashCode() : 0);
        return r;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
