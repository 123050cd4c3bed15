package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Reply to topic creation, giving chatId and aITopicId. aITopicId reads 0 when absent, like any
 * long.
 */
@RpcKeep
public final class PB_EI_Topic$CreateAITopicResp implements Serializable, Cloneable {

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1)
    @NameAlias("ChatId")
    public String chatId;

    @RpcFieldTag(id = 2)
    @NameAlias("AITopicId")
    public long aITopicId;
    private static final long serialVersionUID = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseResp is shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Topic$CreateAITopicResp)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$CreateAITopicResp other = (PB_EI_Topic$CreateAITopicResp) obj;
        String chatId = this.chatId;
        if (chatId == null ? other.chatId != null : !chatId.equals(other.chatId)) {
            return false;
        }
        if (this.aITopicId != other.aITopicId) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        // A null baseResp is equal only to another null baseResp.
        return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
    }

    @Override
    public int hashCode() {
        String chatId = this.chatId;
        int result = (chatId != null ? chatId.hashCode() : 0) * 31;
        long aITopicId = this.aITopicId;
        // A small id keeps its value when folded, because the high half is 0. For example, 5 folds
        // to 5.
        result = (result + ((int) (aITopicId ^ (aITopicId >>> 32)))) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return result + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
