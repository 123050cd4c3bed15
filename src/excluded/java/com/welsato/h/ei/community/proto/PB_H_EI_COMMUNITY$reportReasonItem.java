package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Pairs a text option with a long code. Clone copies the option reference, not the string.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$reportReasonItem implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public String option;
    @RpcFieldTag(id = 2)
    public long code;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PB_H_EI_COMMUNITY$reportReasonItem)) {
            return super.equals(other);
        }
        PB_H_EI_COMMUNITY$reportReasonItem another = (PB_H_EI_COMMUNITY$reportReasonItem) other;
        // Two null options are equal. Otherwise String.equals compares them case-sensitively.
        if (this.option == null ? another.option != null : !this.option.equals(another.option)) {
            return false;
        }
        if (this.code != another.code) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        // A null option counts as 0, so the code alone then decides the hash.
        result += this.option != null ? this.option.hashCode() : 0;
        result *= 31;
        long _code = this.code;
        result += (int)(_code ^ _code >>> 32);
        return result;
    }
}
