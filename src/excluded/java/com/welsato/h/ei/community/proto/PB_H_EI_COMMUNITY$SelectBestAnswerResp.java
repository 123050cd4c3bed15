package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with reward figures. Clone is shallow, so copies share rewardConf and baseResp.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$SelectBestAnswerResp implements Serializable, Cloneable {
    /**
     * A fixed id stops Java serialization from rejecting older streams when fields are added or
     * removed.
     */
    private static final long serialVersionUID = 0L;
    @NameAlias("RewardPoints")
    @RpcFieldTag(id = 1)
    public long rewardPoints;
    @RpcFieldTag(id = 2)
    public PB_H_EI_COMMUNITY$PostChoiceBestAnswerReward rewardConf;
    @RpcFieldTag(id = 3)
    public long rewardStep;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PB_H_EI_COMMUNITY$SelectBestAnswerResp)) {
            return super.equals(other);
        }
        PB_H_EI_COMMUNITY$SelectBestAnswerResp another = (PB_H_EI_COMMUNITY$SelectBestAnswerResp) other;
        if (this.rewardPoints != another.rewardPoints) {
            return false;
        }
        // Two null rewardConf values count as equal. A null never equals a set one.
        if (this.rewardConf == null ? another.rewardConf != null : !this.rewardConf.equals(another.rewardConf)) {
            return false;
        }
        if (this.rewardStep != another.rewardStep) {
            return false;
        }
        if (this.baseResp == null ? another.baseResp != null : !this.baseResp.equals(another.baseResp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each step adds one field and then multiplies by 31, so order matters: swapping the
        // rewardPoints and rewardStep values changes the hash.
        int result = 0;
        long _rewardPoints = this.rewardPoints;
        result += (int)(_rewardPoints ^ _rewardPoints >>> 32);
        result *= 31;
        result += this.rewardConf != null ? this.rewardConf.hashCode() : 0;
        result *= 31;
        long _rewardStep = this.rewardStep;
        result += (int)(_rewardStep ^ _rewardStep >>> 32);
        result *= 31;
        result += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return result;
    }
}
