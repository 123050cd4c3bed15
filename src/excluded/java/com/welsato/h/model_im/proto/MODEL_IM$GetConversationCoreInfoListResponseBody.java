package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Batch response. The same infos in a different order compare unequal.
 */
@RpcKeep
public final class MODEL_IM$GetConversationCoreInfoListResponseBody implements Serializable, Cloneable {

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("conversation_core_info_list")
    public List<MODEL_IM$ConversationCoreInfo> conversationCoreInfoList;
    private static final long serialVersionUID = 0L;

    /**
     * Shallow copy: the list and its elements are shared.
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
        if (!(obj instanceof MODEL_IM$GetConversationCoreInfoListResponseBody)) {
            return super.equals(obj);
        }
        MODEL_IM$GetConversationCoreInfoListResponseBody otherValue = (MODEL_IM$GetConversationCoreInfoListResponseBody) obj;
        if (this.conversationCoreInfoList != null ? !this.conversationCoreInfoList.equals(otherValue.conversationCoreInfoList) : otherValue.conversationCoreInfoList != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // This is the list hash, 0 for null. An empty list hashes to 1, so null and empty differ
        // here too.
        return 31 * result + (this.conversationCoreInfoList != null ? this.conversationCoreInfoList.hashCode() : 0);
    }
}
