package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Rating request for one message. actionType is an int with no range checked here. messageId is a
 * String, while aITopicId is a long.
 */
@RpcKeep
public final class PB_EI_Topic$RateAITopicAnswerReq implements Serializable, Cloneable {

    @RpcFieldTag(id = 3)
    @NameAlias("ActionType")
    public int actionType;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 4)
    @NameAlias("MessageId")
    public String messageId;

    @RpcFieldTag(id = 1)
    @NameAlias("AITopicId")
    public long aITopicId;

    @RpcFieldTag(id = 2)
    @NameAlias("ChatId")
    public String chatId;
    private static final long serialVersionUID = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseReq is shared.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Topic$RateAITopicAnswerReq)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$RateAITopicAnswerReq other = (PB_EI_Topic$RateAITopicAnswerReq) obj;
        if (this.aITopicId != other.aITopicId) {
            return false;
        }
        String chatId = this.chatId;
        if (chatId == null ? other.chatId != null : !chatId.equals(other.chatId)) {
            return false;
        }
        if (this.actionType != other.actionType) {
            return false;
        }
        String messageId = this.messageId;
        if (messageId == null ? other.messageId != null : !messageId.equals(other.messageId)) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
    }

    @Override
    public int hashCode() {
        long aITopicId = this.aITopicId;
        int result = ((int) (aITopicId ^ (aITopicId >>> 32))) * 31;
        String chatId = this.chatId;
        // chatId and actionType are folded in one step: the chatId hash is added and multiplied by
        // 31, then actionType is added and multiplied by 31.
        result = (((result + (chatId != null ? chatId.hashCode() : 0)) * 31) + this.actionType) * 31;
        String messageId = this.messageId;
        result = (result + (messageId != null ? messageId.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return result + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
