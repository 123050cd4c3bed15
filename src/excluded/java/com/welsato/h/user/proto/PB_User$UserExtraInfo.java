package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Holds two independent flags. Equality compares both, and there are no reference fields, so clone
 * yields a fully separate copy.
 */
@RpcKeep
public final class PB_User$UserExtraInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 1
    )
    public boolean needConfirmGrade;
    @RpcFieldTag(
            id = 2
    )
    public boolean showRateOtherReasons;

    public PB_User$UserExtraInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_User$UserExtraInfo)) {
            return super.equals(other);
        } else {
            PB_User$UserExtraInfo info = (PB_User$UserExtraInfo)other;
            if (this.needConfirmGrade != info.needConfirmGrade) {
                return false;
            } else {
                return this.showRateOtherReasons == info.showRateOtherReasons;
            }
        }
    }

    @Override
    public int hashCode() {
        byte seed = 0;
        // The four flag combinations hash to 0, 1, 31 and 32, so each state gets a distinct hash.
        int hash = (seed + (this.needConfirmGrade ? 1 : 0)) * 31;
        hash = hash + (this.showRateOtherReasons ? 1 : 0);
        return hash;
    }
}
