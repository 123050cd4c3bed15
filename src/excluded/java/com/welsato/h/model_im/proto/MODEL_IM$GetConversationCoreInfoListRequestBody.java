package com.welsato.h.model_im.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Batch request. Each element is a single core-info request body, compared through its own equals.
 */
@RpcKeep
public final class MODEL_IM$GetConversationCoreInfoListRequestBody implements Serializable, Cloneable {

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("conversation_core_info_list")
    public List<MODEL_IM$GetConversationCoreInfoRequestBody> conversationCoreInfoList;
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
        if (!(obj instanceof MODEL_IM$GetConversationCoreInfoListRequestBody)) {
            return super.equals(obj);
        }
        MODEL_IM$GetConversationCoreInfoListRequestBody otherValue = (MODEL_IM$GetConversationCoreInfoListRequestBody) obj;
        // List equality is ordered, so the same requests in another order are unequal.
        if (this.conversationCoreInfoList != null ? !this.conversationCoreInfoList.equals(otherValue.conversationCoreInfoList) : otherValue.conversationCoreInfoList != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // This is the list hash, or 0 when null. Element order changes the value.
        return 31 * result + (this.conversationCoreInfoList != null ? this.conversationCoreInfoList.hashCode() : 0);
    }
}
