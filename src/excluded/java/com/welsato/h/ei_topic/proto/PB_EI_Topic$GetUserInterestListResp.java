package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing interests. A null list and an empty list compare unequal.
 */
@RpcKeep
public final class PB_EI_Topic$GetUserInterestListResp implements Serializable, Cloneable {

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("Interests")
    public List<PB_EI_Topic$GauthAIInterest> interests;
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
        if (!(obj instanceof PB_EI_Topic$GetUserInterestListResp)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$GetUserInterestListResp other = (PB_EI_Topic$GetUserInterestListResp) obj;
        List<PB_EI_Topic$GauthAIInterest> interests = this.interests;
        // Elements are compared in order through GauthAIInterest.equals, so a reordered list is
        // not equal.
        if (interests == null ? other.interests != null : !interests.equals(other.interests)) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
    }

    @Override
    public int hashCode() {
        List<PB_EI_Topic$GauthAIInterest> interests = this.interests;
        // A null list adds 0 and an empty list adds 1, before the *31.
        int result = (interests != null ? interests.hashCode() : 0) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return result + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
