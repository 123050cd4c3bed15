package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetRewardEntityResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * The payload is at field 1. The base response at 255 is compared separately, so responses
     * with equal rewardEntity but different baseResp are unequal.
     */
    @RpcFieldTag(id = 1)
    public Model_Bmw$RewardEntity rewardEntity;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone cannot throw here, because the class implements Cloneable. The throws
        // clause only matches the signature.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_Bmw$GetRewardEntityResp)) {
            return super.equals(o);
        } else {
            PB_Bmw$GetRewardEntityResp other = (PB_Bmw$GetRewardEntityResp)o;
            if (this.rewardEntity != null) {
                if (!this.rewardEntity.equals(other.rewardEntity)) {
                    return false;
                }
            } else if (other.rewardEntity != null) {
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
        // If both fields are null, the hash is 0. Overflow wraps in int without error.
        int result1 = result * 31 + (this.rewardEntity != null ? this.rewardEntity.hashCode() : 0);
        result1 = result1 * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result1;
    }
}
