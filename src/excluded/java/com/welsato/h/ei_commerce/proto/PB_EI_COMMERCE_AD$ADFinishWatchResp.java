package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response to a finished watch: an ack, an award flag, stage and award counters, and the base
 * response at tag 255.
 */
@RpcKeep
public final class PB_EI_COMMERCE_AD$ADFinishWatchResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(
        id = 1
    )
    public boolean watchAck;
    @RpcFieldTag(
        id = 2
    )
    public boolean canAward;
    @RpcFieldTag(
        id = 3
    )
    public long watchTimesRequiredInStage;
    @RpcFieldTag(
        id = 4
    )
    public long watchedADCountInStage;
    @RpcFieldTag(
        id = 5
    )
    public long remainAwardNum;
    @RpcFieldTag(
        id = 6
    )
    public long awardCount;
    @RpcFieldTag(
        id = 7
    )
    public long maxAwardTimes;
    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_EI_COMMERCE_AD$ADFinishWatchResp() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow: the clone and the original share one baseResp object. The scalar fields are
        // copied.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_AD$ADFinishWatchResp)) {
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_AD$ADFinishWatchResp other = (PB_EI_COMMERCE_AD$ADFinishWatchResp)obj;
            // All seven scalars must match before baseResp is examined.
            if (this.watchAck != other.watchAck) {
                return false;
            } else if (this.canAward != other.canAward) {
                return false;
            } else if (this.watchTimesRequiredInStage != other.watchTimesRequiredInStage) {
                return false;
            } else if (this.watchedADCountInStage != other.watchedADCountInStage) {
                return false;
            } else if (this.remainAwardNum != other.remainAwardNum) {
                return false;
            } else if (this.awardCount != other.awardCount) {
                return false;
            } else if (this.maxAwardTimes != other.maxAwardTimes) {
                return false;
            } else {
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
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The two booleans come first. Both true gives 1*31+1 = 32 before any long is mixed in.
        result = result * 31 + (this.watchAck ? 1 : 0);
        result = result * 31 + (this.canAward ? 1 : 0);
        // $v is reused for each long. A value below 2^32, such as 3, folds to itself.
        long $v;
        $v = this.watchTimesRequiredInStage;
        result = result * 31 + (int)($v ^ $v >>> 32);
        $v = this.watchedADCountInStage;
        result = result * 31 + (int)($v ^ $v >>> 32);
        $v = this.remainAwardNum;
        result = result * 31 + (int)($v ^ $v >>> 32);
        $v = this.awardCount;
        result = result * 31 + (int)($v ^ $v >>> 32);
        $v = this.maxAwardTimes;
        result = result * 31 + (int)($v ^ $v >>> 32);
        // Null baseResp contributes 0, matching equals, where two nulls are equal.
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
