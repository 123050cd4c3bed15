package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

/**
 * Reply listing interests after an update. A null list and an empty list compare unequal.
 */
@RpcKeep
public final class PB_EI_Topic$UpdateUserInterestResp implements Serializable, Cloneable {

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    @NameAlias("Interests")
    public List<PB_EI_Topic$GauthAIInterest> interests;
    private static final long serialVersionUID = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the interests list and its elements are shared.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Topic$UpdateUserInterestResp)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$UpdateUserInterestResp other = (PB_EI_Topic$UpdateUserInterestResp) obj;
        List<PB_EI_Topic$GauthAIInterest> interests = this.interests;
        // Elements are compared in order through GauthAIInterest.equals.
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
        int result = (interests != null ? interests.hashCode() : 0) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return result + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
