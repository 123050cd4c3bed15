package com.welsato.h.ei.notice.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Value object for one aggregation entry. equals and hashCode both cover aggID, aggTime and extra,
 * so a new field must be added to both.
 */
@RpcKeep
public final class PB_H_EI_NOTICE$AddAggregationQuery implements Serializable, Cloneable {
    /**
     * Java serialization checks this value, so changing it stops instances serialized under the
     * old value from reading back.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(

            id = 1
    )
    @NameAlias("AggID")
    public long aggID;

    @RpcFieldTag(

            id = 2
    )
    @NameAlias("AggTime")
    public long aggTime;

    @RpcFieldTag(

            id = 3
    )
    @NameAlias("Extra")
    public String extra;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy via Object.clone. It cannot throw here because the class implements
        // Cloneable.
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_H_EI_NOTICE$AddAggregationQuery)) {
            return super.equals(other);
        } else {
            PB_H_EI_NOTICE$AddAggregationQuery otherInstance = (PB_H_EI_NOTICE$AddAggregationQuery)other;
            if (this.aggID != otherInstance.aggID) {
                return false;
            } else if (this.aggTime != otherInstance.aggTime) {
                return false;
            } else {
                String thisExtra = this.extra;
                String otherExtra = otherInstance.extra;
                if (thisExtra == null) {
                    if (otherExtra != null) {
                        return false;
                    }
                } else if (!thisExtra.equals(otherExtra)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        long aggIdValue = this.aggID;
        // Folds the long into an int the way Long.hashCode does. For aggID = 0x1_0000_0005, the
        // high half 1 XOR the low half 5 gives 4.
        int result = 0 * 31 + (int)(aggIdValue ^ aggIdValue >>> 32);
        long aggTimeValue = this.aggTime;
        result = result * 31 + (int)(aggTimeValue ^ aggTimeValue >>> 32);
        String extraValue = this.extra;
        result = result * 31 + (extraValue == null ? 0 : extraValue.hashCode());
        return result;
    }
}
