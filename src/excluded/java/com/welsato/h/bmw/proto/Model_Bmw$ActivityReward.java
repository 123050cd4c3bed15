package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Pairs a reward with its meta, an effective flag and an index, all used in equality.
 */
@RpcKeep
public final class Model_Bmw$ActivityReward implements Serializable, Cloneable {
    @RpcFieldTag(id = 1)
    public Model_Bmw$RewardEntity reward;

    @RpcFieldTag(id = 2)
    public boolean effective;

    @RpcFieldTag(id = 3)
    public Model_Bmw$RewardMeta meta;

    @RpcFieldTag(id = 4)
    public int index;

    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: reward and meta are the same objects in both copies, so changes to them
        // show in both.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Model_Bmw$ActivityReward)) {
            return super.equals(other);
        }
        Model_Bmw$ActivityReward another = (Model_Bmw$ActivityReward) other;
        if (this.reward != null ? !this.reward.equals(another.reward) : another.reward != null) {
            return false;
        }
        if (this.effective != another.effective) {
            return false;
        }
        if (this.meta != null ? !this.meta.equals(another.meta) : another.meta != null) {
            return false;
        }
        if (this.index != another.index) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.reward != null ? this.reward.hashCode() : 0);
        // effective adds 1 or 0. index is added as is, so negative values are accepted and hashed
        // unchanged.
        hashCode = hashCode * 31 + (this.effective ? 1 : 0);
        hashCode = hashCode * 31 + (this.meta != null ? this.meta.hashCode() : 0);
        hashCode = hashCode * 31 + this.index;
        return (int) hashCode;
    }
}
