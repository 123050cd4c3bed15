package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * One page of topics plus total. total is separate from aiTopics.size(), and nothing here keeps
 * the two in step.
 */
@RpcKeep
public final class PB_EI_Topic$GetAITopicHistoryListResp implements Serializable, Cloneable {

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("AiTopics")
    public List<PB_EI_Topic$AITopic> aiTopics;

    @RpcFieldTag(id = 2)
    @NameAlias("Total")
    public long total;
    private static final long serialVersionUID = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the aiTopics list and its AITopic elements are shared.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Topic$GetAITopicHistoryListResp)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$GetAITopicHistoryListResp other = (PB_EI_Topic$GetAITopicHistoryListResp) obj;
        List<PB_EI_Topic$AITopic> aiTopics = this.aiTopics;
        // List.equals compares element by element in order through AITopic.equals. The same topics
        // in another order are not equal.
        if (aiTopics == null ? other.aiTopics != null : !aiTopics.equals(other.aiTopics)) {
            return false;
        }
        if (this.total != other.total) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
    }

    @Override
    public int hashCode() {
        List<PB_EI_Topic$AITopic> aiTopics = this.aiTopics;
        int result = (aiTopics != null ? aiTopics.hashCode() : 0) * 31;
        long total = this.total;
        // total is folded the way Long.hashCode folds before the *31.
        result = (result + ((int) (total ^ (total >>> 32)))) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return result + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
