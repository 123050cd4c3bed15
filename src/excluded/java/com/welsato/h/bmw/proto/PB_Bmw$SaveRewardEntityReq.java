package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$SaveRewardEntityReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Equality and hash go through the nested type's equals and hashCode.
     */
    @RpcFieldTag(id = 1)
    public Model_Bmw$RewardEntity rewardEntity;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$SaveRewardEntityReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$SaveRewardEntityReq)) {
            return super.equals(other);
        } else {
            PB_Bmw$SaveRewardEntityReq rhs = (PB_Bmw$SaveRewardEntityReq)other;
            if (this.rewardEntity != null) {
                if (!this.rewardEntity.equals(rhs.rewardEntity)) {
                    return false;
                }
            } else if (rhs.rewardEntity != null) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(rhs.baseReq)) {
                    return false;
                }
            } else if (rhs.baseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Both fields null gives 0, matching a freshly constructed instance.
        result = 31 * result + (this.rewardEntity != null ? this.rewardEntity.hashCode() : 0);
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
