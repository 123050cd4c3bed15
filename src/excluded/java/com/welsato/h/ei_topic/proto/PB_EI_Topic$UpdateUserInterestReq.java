package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * Sends the chosen interestIds. List<Long> allows null elements and duplicates, and none are
 * checked here.
 */
@RpcKeep
public final class PB_EI_Topic$UpdateUserInterestReq implements Serializable, Cloneable {

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("InterestIds")
    public List<Long> interestIds;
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
        if (!(obj instanceof PB_EI_Topic$UpdateUserInterestReq)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$UpdateUserInterestReq other = (PB_EI_Topic$UpdateUserInterestReq) obj;
        List<Long> interestIds = this.interestIds;
        // Long.equals compares by value, and order matters: [1,2] differs from [2,1].
        if (interestIds == null ? other.interestIds != null : !interestIds.equals(other.interestIds)) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
    }

    @Override
    public int hashCode() {
        List<Long> interestIds = this.interestIds;
        // A null list adds 0 and an empty list adds 1, before the *31.
        int result = (interestIds != null ? interestIds.hashCode() : 0) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return result + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
