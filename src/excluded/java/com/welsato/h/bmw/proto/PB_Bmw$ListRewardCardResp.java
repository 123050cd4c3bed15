package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Holder with mutable public fields. Changing one while the instance is a hash key breaks lookups.
 */
@RpcKeep
public final class PB_Bmw$ListRewardCardResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Tagged id 1 and repeated. Ids are explicit, so declaration order does not fix them.
     */
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Bmw$RewardCard> rewardCardList;

    @RpcFieldTag(
        id = 2
    )
    public Model_Bmw$SearchInfo searchInfo;

    /**
     * Shallow copy: rewardCardList and searchInfo are shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$ListRewardCardResp)) {
            return super.equals(obj);
        } else {
            PB_Bmw$ListRewardCardResp other = (PB_Bmw$ListRewardCardResp)obj;
            // Order-sensitive list comparison. A null list is not equal to an empty one.
            if (this.rewardCardList != null) {
                if (!this.rewardCardList.equals(other.rewardCardList)) {
                    return false;
                }
            } else if (other.rewardCardList != null) {
                return false;
            }

            Object this$searchInfo = this.searchInfo;
            Object other$searchInfo = other.searchInfo;
            if (this$searchInfo != null) {
                if (!this$searchInfo.equals(other$searchInfo)) {
                    return false;
                }
            } else if (other$searchInfo != null) {
                return false;
            }

            Object this$baseResp = this.baseResp;
            Object other$baseResp = other.baseResp;
            if (this$baseResp != null) {
                if (!this$baseResp.equals(other$baseResp)) {
                    return false;
                }
            } else if (other$baseResp != null) {
                return false;
            }

            return true;
        }
    }

    /**
     * Example: rewardCardList hashing to 2, searchInfo to 1 and a null baseResp give
     * ((0*31+2)*31+1)*31+0 = 1953.
     */
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.rewardCardList != null ? this.rewardCardList.hashCode() : 0);
        result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
