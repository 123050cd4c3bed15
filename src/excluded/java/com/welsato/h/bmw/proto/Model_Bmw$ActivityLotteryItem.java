package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class Model_Bmw$ActivityLotteryItem implements Serializable, Cloneable {
    @RpcFieldTag(id = 1)
    public String name;

    @RpcFieldTag(id = 2)
    public float probability;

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
        if (!(other instanceof Model_Bmw$ActivityLotteryItem)) {
            return super.equals(other);
        }
        Model_Bmw$ActivityLotteryItem another = (Model_Bmw$ActivityLotteryItem) other;
        if (this.name != null ? !this.name.equals(another.name) : another.name != null) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0F as unequal to -0.0F, unlike ==.
        if (Float.compare(this.probability, another.probability) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.name != null ? this.name.hashCode() : 0);
        // -0.0F fails the != 0.0F test and hashes to 0, like 0.0F, which the contract allows for
        // unequal values. floatToIntBits maps every NaN to one pattern, matching Float.compare.
        // For example, 0.5F adds 1056964608.
        hashCode = hashCode * 31 + (this.probability != 0.0F ? Float.floatToIntBits(this.probability) : 0);
        return (int) hashCode;
    }
}
