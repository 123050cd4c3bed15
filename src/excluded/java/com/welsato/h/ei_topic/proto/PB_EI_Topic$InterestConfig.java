package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Interest choices with an enable flag and leastChoseNum. Nothing here checks leastChoseNum
 * against the list's size.
 */
@RpcKeep
public final class PB_EI_Topic$InterestConfig implements Serializable, Cloneable {

    @RpcFieldTag(id = 2)
    @NameAlias("InterestEnable")
    public boolean interestEnable;

    @RpcFieldTag(id = 3)
    @NameAlias("LeastChoseNum")
    public int leastChoseNum;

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
        if (!(obj instanceof PB_EI_Topic$InterestConfig)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$InterestConfig other = (PB_EI_Topic$InterestConfig) obj;
        List<PB_EI_Topic$GauthAIInterest> interests = this.interests;
        if (interests == null ? other.interests != null : !interests.equals(other.interests)) {
            return false;
        }
        if (this.interestEnable != other.interestEnable) {
            return false;
        }
        return this.leastChoseNum == other.leastChoseNum;
    }

    @Override
    public int hashCode() {
        List<PB_EI_Topic$GauthAIInterest> interests = this.interests;
        // Example: a null list, interestEnable true and leastChoseNum 2 give (0*31+1)*31+2 = 33.
        return ((((0 + (interests != null ? interests.hashCode() : 0)) * 31) + (this.interestEnable ? 1 : 0)) * 31) + this.leastChoseNum;
    }
}
