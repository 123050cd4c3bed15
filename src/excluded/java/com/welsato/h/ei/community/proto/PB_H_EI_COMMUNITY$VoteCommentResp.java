package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with two long counters. equals compares both counters and baseResp, and a null equals
 * only a null.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$VoteCommentResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @NameAlias("VoteCount")
    @RpcFieldTag(id = 1)
    public long voteCount;
    @NameAlias("RemainVoteTime")
    @RpcFieldTag(id = 2)
    public long remainVoteTime;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow: the copy shares the same baseResp object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PB_H_EI_COMMUNITY$VoteCommentResp)) {
            return super.equals(other);
        }
        PB_H_EI_COMMUNITY$VoteCommentResp another = (PB_H_EI_COMMUNITY$VoteCommentResp) other;
        if (this.voteCount != another.voteCount) {
            return false;
        }
        if (this.remainVoteTime != another.remainVoteTime) {
            return false;
        }
        if (this.baseResp == null ? another.baseResp != null : !this.baseResp.equals(another.baseResp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each long enters as high XOR low half, then the running sum is scaled by 31. voteCount 1
        // alone gives 1 * 31 * 31 = 961.
        int result = 0;
        long _voteCount = this.voteCount;
        result += (int)(_voteCount ^ _voteCount >>> 32);
        result *= 31;
        long _remainVoteTime = this.remainVoteTime;
        result += (int)(_remainVoteTime ^ _remainVoteTime >>> 32);
        result *= 31;
        result += this.baseResp != null ? this.baseResp.hashCode() : 0;
        return result;
    }
}
