package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response with reward metas, search info and the base response. In equals, a null field matches
 * only null.
 */
@RpcKeep
public final class PB_Bmw$ListRewardMetaResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$RewardMeta> rewardMetaList;
    @RpcFieldTag(id = 2)
    public Model_Bmw$SearchInfo searchInfo;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: rewardMetaList is the same list object in both copies, so changes to it show
     * in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$ListRewardMetaResp)) {
            return super.equals(other);
        } else {
            PB_Bmw$ListRewardMetaResp another = (PB_Bmw$ListRewardMetaResp)other;
            if (this.rewardMetaList != null) {
                // Compared with List.equals, so element order counts and an empty list differs
                // from null.
                if (!this.rewardMetaList.equals(another.rewardMetaList)) {
                    return false;
                }
            } else if (another.rewardMetaList != null) {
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
        // The fields and their order must match equals. With only searchInfo set to hash h, the
        // result is h * 31; int overflow just wraps.
        int result = 0;
        result = result * 31 + (this.rewardMetaList != null ? this.rewardMetaList.hashCode() : 0);
        result = result * 31 + (this.searchInfo != null ? this.searchInfo.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
