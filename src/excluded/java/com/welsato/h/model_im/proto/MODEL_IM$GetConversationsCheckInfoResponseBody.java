package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Holds one repeated field. A null list and an empty list are distinct states here.
 */
@RpcKeep
public final class MODEL_IM$GetConversationsCheckInfoResponseBody implements Serializable, Cloneable {

    private static final long serialVersionUID = 0;

    //  Fields 
    @NameAlias("conversation_checkinfo_list")
    @RpcFieldTag(
    id = 1,
    tag = RpcFieldTag.Tag.REPEATED
    )
    public List<MODEL_IM$ConversationCheckInfo> conversationCheckinfoList;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MODEL_IM$GetConversationsCheckInfoResponseBody)) {
            return super.equals(other);
        }
        MODEL_IM$GetConversationsCheckInfoResponseBody o = (MODEL_IM$GetConversationsCheckInfoResponseBody)other;
        // List equality is element-wise and order-sensitive. null equals only null, so null and an
        // empty list compare unequal.
        if (!(this.conversationCheckinfoList == null ? o.conversationCheckinfoList == null : this.conversationCheckinfoList.equals(o.conversationCheckinfoList))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // With one field, the hash is the list's own hash: 0 for null and 1 for an empty list.
        result = result * 31 + (this.conversationCheckinfoList == null ? 0 : this.conversationCheckinfoList.hashCode());
        return result;
    }

}
