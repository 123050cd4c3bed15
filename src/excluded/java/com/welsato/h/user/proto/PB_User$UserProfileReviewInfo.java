package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Equality requires both status and nextModifyTime to match exactly.
 */
@RpcKeep
public final class PB_User$UserProfileReviewInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(
            id = 1
    )
    public int status;
    @RpcFieldTag(
            id = 2
    )
    public long nextModifyTime;

    public PB_User$UserProfileReviewInfo() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_User$UserProfileReviewInfo)) {
            return super.equals(other);
        } else {
            PB_User$UserProfileReviewInfo info = (PB_User$UserProfileReviewInfo)other;
            if (this.status != info.status) {
                return false;
            } else {
                return this.nextModifyTime == info.nextModifyTime;
            }
        }
    }

    @Override
    public int hashCode() {
        byte seed = 0;
        int hash = (seed + this.status) * 31;
        // Folds the long's high 32 bits into the low 32 bits, as Long.hashCode does. Example:
        // 0x100000002 folds to 1 ^ 2 = 3, so status 2 gives 62 + 3 = 65.
        hash += (int)(this.nextModifyTime ^ this.nextModifyTime >>> 32);
        return hash;
    }
}
