package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Wraps one AITopic. Equality goes deep through the topic and its nested answer and rate.
 */
@RpcKeep
public final class PB_EI_Topic$GetAiTopicDetailResp implements Serializable, Cloneable {

    @RpcFieldTag(id = 1)
    @NameAlias("AiTopic")
    public PB_EI_Topic$AITopic aiTopic;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    private static final long serialVersionUID = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: aiTopic is shared, so changing the clone's topic changes the original's.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Topic$GetAiTopicDetailResp)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$GetAiTopicDetailResp other = (PB_EI_Topic$GetAiTopicDetailResp) obj;
        PB_EI_Topic$AITopic aiTopic = this.aiTopic;
        if (aiTopic == null ? other.aiTopic != null : !aiTopic.equals(other.aiTopic)) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
    }

    @Override
    public int hashCode() {
        PB_EI_Topic$AITopic aiTopic = this.aiTopic;
        // A null aiTopic adds 0, leaving only baseResp's hash.
        int result = (aiTopic != null ? aiTopic.hashCode() : 0) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return result + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
