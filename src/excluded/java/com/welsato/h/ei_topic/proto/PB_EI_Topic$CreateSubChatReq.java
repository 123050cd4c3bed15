package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request naming mainChatId, sparkId and aITopicId. Both longs read 0 when absent, so 0 cannot be
 * told apart from unset.
 */
@RpcKeep
public final class PB_EI_Topic$CreateSubChatReq implements Serializable, Cloneable {

    /**
     * The ids (3, 255, 1, 2) bind the fields, not declaration order. Keep them unchanged.
     */
    @RpcFieldTag(id = 3)
    @NameAlias("AITopicId")
    public long aITopicId;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    @NameAlias("MainChatId")
    public String mainChatId;

    @RpcFieldTag(id = 2)
    @NameAlias("SparkId")
    public long sparkId;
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
        if (!(obj instanceof PB_EI_Topic$CreateSubChatReq)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$CreateSubChatReq other = (PB_EI_Topic$CreateSubChatReq) obj;
        String mainChatId = this.mainChatId;
        if (mainChatId == null ? other.mainChatId != null : !mainChatId.equals(other.mainChatId)) {
            return false;
        }
        if (this.sparkId != other.sparkId) {
            return false;
        }
        // The checks run in the same order as hashCode folds the fields. Keep the two lists
        // matched when adding fields.
        if (this.aITopicId != other.aITopicId) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
    }

    @Override
    public int hashCode() {
        String mainChatId = this.mainChatId;
        int result = (mainChatId != null ? mainChatId.hashCode() : 0) * 31;
        long sparkId = this.sparkId;
        // sparkId is folded the way Long.hashCode folds. For example, 0x2_0000_0001 becomes 1 ^ 2
        // = 3.
        result = (result + ((int) (sparkId ^ (sparkId >>> 32)))) * 31;
        long aITopicId = this.aITopicId;
        result = (result + ((int) (aITopicId ^ (aITopicId >>> 32)))) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return result + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
