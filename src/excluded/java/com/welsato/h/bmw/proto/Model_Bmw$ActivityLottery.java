package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

@RpcKeep
public final class Model_Bmw$ActivityLottery implements Serializable, Cloneable {
    /**
     * Order matters: List.equals compares by position, so the same items in another order are
     * unequal.
     */
    @RpcFieldTag(id = 1,tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Bmw$ActivityLotteryItem> items;

    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the items list and its entries are shared with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Model_Bmw$ActivityLottery)) {
            return super.equals(other);
        }
        Model_Bmw$ActivityLottery another = (Model_Bmw$ActivityLottery) other;
        if (this.items != null ? !this.items.equals(another.items) : another.items != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // A null list hashes to 0, while an empty list hashes to 1 by the List contract, so null
        // and empty stay distinct.
        hashCode = hashCode * 31 + (this.items != null ? this.items.hashCode() : 0);
        return (int) hashCode;
    }
}
