package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetRewardMetaResp implements Serializable, Cloneable {
    /**
     * Changing this value makes Java deserialization reject streams written under 0.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Bmw$RewardMeta rewardMeta;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_Bmw$GetRewardMetaResp)) {
            return super.equals(o);
        } else {
            PB_Bmw$GetRewardMetaResp other = (PB_Bmw$GetRewardMetaResp)o;
            // This delegates to rewardMeta's own equals, and hashCode below uses rewardMeta's own
            // hashCode. Those two must agree for this class to work as a map key.
            if (this.rewardMeta != null) {
                if (!this.rewardMeta.equals(other.rewardMeta)) {
                    return false;
                }
            } else if (other.rewardMeta != null) {
                return false;
            }

            if (this.baseResp != null) {
                if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }
            } else if (other.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        byte result = 0;
        // A null rewardMeta adds 0 before the 31 multiplier is applied.
        int result1 = result * 31 + (this.rewardMeta != null ? this.rewardMeta.hashCode() : 0);
        result1 = result1 * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result1;
    }
}
