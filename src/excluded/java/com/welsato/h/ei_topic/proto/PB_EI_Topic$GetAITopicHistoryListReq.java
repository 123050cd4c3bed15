package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_EI_Topic$GetAITopicHistoryListReq implements Serializable, Cloneable {

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 2)
    public int limit;

    @RpcFieldTag(id = 3)
    public int offset;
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
        if (!(obj instanceof PB_EI_Topic$GetAITopicHistoryListReq)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$GetAITopicHistoryListReq other = (PB_EI_Topic$GetAITopicHistoryListReq) obj;
        if (this.limit != other.limit) {
            return false;
        }
        if (this.offset != other.offset) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
    }

    @Override
    public int hashCode() {
        // With limit 10 and offset 20, the partial hash is (10*31+20)*31 = 10230. baseReq's hash
        // is then added.
        int result = ((this.limit * 31) + this.offset) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return result + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
