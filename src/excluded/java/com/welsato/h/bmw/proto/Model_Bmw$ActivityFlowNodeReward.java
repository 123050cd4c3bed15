package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Wraps a single rewardId, which alone decides equality and hash.
 */
@RpcKeep
public final class Model_Bmw$ActivityFlowNodeReward implements Serializable, Cloneable {
    @RpcFieldTag(id = 1)
    public String rewardId;
    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Model_Bmw$ActivityFlowNodeReward)) {
            return super.equals(other);
        }
        Model_Bmw$ActivityFlowNodeReward another = (Model_Bmw$ActivityFlowNodeReward) other;
        // A null rewardId equals only another null rewardId.
        if (this.rewardId != null ? !this.rewardId.equals(another.rewardId) : another.rewardId != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // With one field, the hash is just rewardId.hashCode(), or 0 when rewardId is null.
        hashCode = hashCode * 31 + (this.rewardId != null ? this.rewardId.hashCode() : 0);
        return (int) hashCode;
    }
}
