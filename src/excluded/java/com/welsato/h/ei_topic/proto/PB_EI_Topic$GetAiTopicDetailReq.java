package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Detail request by aiTopicId and chatId. The alias here is spelled AiTopicId, while other classes
 * use AITopicId. Keep each as written.
 */
@RpcKeep
public final class PB_EI_Topic$GetAiTopicDetailReq implements Serializable, Cloneable {

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    @NameAlias("AiTopicId")
    public long aiTopicId;

    @RpcFieldTag(id = 2)
    @NameAlias("ChatId")
    public String chatId;
    private static final long serialVersionUID = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Topic$GetAiTopicDetailReq)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$GetAiTopicDetailReq other = (PB_EI_Topic$GetAiTopicDetailReq) obj;
        if (this.aiTopicId != other.aiTopicId) {
            return false;
        }
        String chatId = this.chatId;
        if (chatId == null ? other.chatId != null : !chatId.equals(other.chatId)) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
    }

    @Override
    public int hashCode() {
        long aiTopicId = this.aiTopicId;
        // aiTopicId is folded to 32 bits. For example, 0x1_0000_0000 folds to 1.
        int result = ((int) (aiTopicId ^ (aiTopicId >>> 32))) * 31;
        String chatId = this.chatId;
        result = (result + (chatId != null ? chatId.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return result + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
