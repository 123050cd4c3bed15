package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request with eight fields naming a round by sparkId, chatId, subChatId and roundId. The three
 * longs read 0 when absent.
 */
@RpcKeep
public final class PB_EI_Topic$RateSparkReq implements Serializable, Cloneable {

    @RpcFieldTag(id = 7)
    @NameAlias("AITopicId")
    public long aITopicId;

    @RpcFieldTag(id = 5)
    @NameAlias("ActionType")
    public int actionType;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 6)
    @NameAlias("Desc")
    public String desc;

    /**
     * roundId, sparkId and aITopicId are all longs, and each is folded to 32 bits in hashCode.
     */
    @RpcFieldTag(id = 4)
    @NameAlias("RoundId")
    public long roundId;

    @RpcFieldTag(id = 3)
    @NameAlias("SubChatId")
    public String subChatId;

    @RpcFieldTag(id = 1)
    @NameAlias("SparkId")
    public long sparkId;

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
        if (!(obj instanceof PB_EI_Topic$RateSparkReq)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$RateSparkReq other = (PB_EI_Topic$RateSparkReq) obj;
        if (this.sparkId != other.sparkId) {
            return false;
        }
        String chatId = this.chatId;
        if (chatId == null ? other.chatId != null : !chatId.equals(other.chatId)) {
            return false;
        }
        String subChatId = this.subChatId;
        if (subChatId == null ? other.subChatId != null : !subChatId.equals(other.subChatId)) {
            return false;
        }
        if (this.roundId != other.roundId) {
            return false;
        }
        if (this.actionType != other.actionType) {
            return false;
        }
        String desc = this.desc;
        if (desc == null ? other.desc != null : !desc.equals(other.desc)) {
            return false;
        }
        // aITopicId is checked last among the body fields, matching its late place in hashCode.
        if (this.aITopicId != other.aITopicId) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
    }

    @Override
    public int hashCode() {
        long sparkId = this.sparkId;
        int result = ((int) (sparkId ^ (sparkId >>> 32))) * 31;
        String chatId = this.chatId;
        result = (result + (chatId != null ? chatId.hashCode() : 0)) * 31;
        String subChatId = this.subChatId;
        result = (result + (subChatId != null ? subChatId.hashCode() : 0)) * 31;
        long roundId = this.roundId;
        // roundId is folded, then actionType is added raw. With roundId 1 and actionType 2, this
        // step adds 1, multiplies by 31, and adds 2.
        result = (((result + ((int) (roundId ^ (roundId >>> 32)))) * 31) + this.actionType) * 31;
        String desc = this.desc;
        result = (result + (desc != null ? desc.hashCode() : 0)) * 31;
        long aITopicId = this.aITopicId;
        result = (result + ((int) (aITopicId ^ (aITopicId >>> 32)))) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return result + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
