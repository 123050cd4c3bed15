package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One interest: an id and a description. It is the element type of the interest lists, so its
 * equals decides list equality there.
 */
@RpcKeep
public final class PB_EI_Topic$GauthAIInterest implements Serializable, Cloneable {

    @RpcFieldTag(id = 2)
    @NameAlias("InterestDesc")
    public String interestDesc;

    @RpcFieldTag(id = 1)
    @NameAlias("InterestId")
    public long interestId;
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
        if (!(obj instanceof PB_EI_Topic$GauthAIInterest)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$GauthAIInterest other = (PB_EI_Topic$GauthAIInterest) obj;
        if (this.interestId != other.interestId) {
            return false;
        }
        String interestDesc = this.interestDesc;
        String otherInterestDesc = other.interestDesc;
        return interestDesc == null ? otherInterestDesc == null : interestDesc.equals(otherInterestDesc);
    }

    @Override
    public int hashCode() {
        long interestId = this.interestId;
        // interestId is folded to 32 bits. For example, 7 stays 7 and is then multiplied by 31,
        // giving 217 before the description's hash is added.
        int result = ((int) (interestId ^ (interestId >>> 32))) * 31;
        String interestDesc = this.interestDesc;
        return result + (interestDesc != null ? interestDesc.hashCode() : 0);
    }
}
