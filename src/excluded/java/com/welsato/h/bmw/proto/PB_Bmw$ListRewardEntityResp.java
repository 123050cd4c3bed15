package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response holding reward packs, search info and the base response. Any field may be null, and
 * equals and hashCode both handle that.
 */
@RpcKeep
public final class PB_Bmw$ListRewardEntityResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$RewardPack> rewardEntityList;
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: the clone shares the same list and nested objects with this instance.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$ListRewardEntityResp)) {
            // Reached only for null or another type. Object.equals then compares identity, which
            // already failed above, so the result is false.
            return super.equals(other);
        } else {
            PB_Bmw$ListRewardEntityResp another = (PB_Bmw$ListRewardEntityResp)other;
            if (this.rewardEntityList != null) {
                // List equality is ordered and element by element, and an empty list never equals
                // null.
                if (!this.rewardEntityList.equals(another.rewardEntityList)) {
                    return false;
                }
            } else if (another.rewardEntityList != null) {
                return false;
            }

            if (this.searchInfo != null) {
                if (!this.searchInfo.equals(another.searchInfo)) {
                    return false;
                }
            } else if (another.searchInfo != null) {
                return false;
            }

            if (this.baseResp != null) {
                if (!this.baseResp.equals(another.baseResp)) {
                    return false;
                }
            } else if (another.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses the same fields in the same order as equals, with null adding 0. For example, an
        // empty list alone gives 1 * 31 * 31 = 961.
        int result = 0;
        result = result * 31 + (this.rewardEntityList != null ? this.rewardEntityList.hashCode() : 0);
        result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
