package com.welsato.h.crowd.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps the list of skip reasons. Only this one field takes part in equals and hashCode.
 */
@RpcKeep
public final class PB_crowd$SkipData implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_crowd$ReasonInfo> skipReasons;
    private static final long serialVersionUID = 0L;

    public PB_crowd$SkipData() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_crowd$SkipData)) {
            return super.equals(o);
        } else {
            PB_crowd$SkipData other = (PB_crowd$SkipData)o;
            // Order matters: the same reasons in a different order are not equal. Null and empty
            // are also unequal.
            if (this.skipReasons == null) {
                if (other.skipReasons != null) {
                    return false;
                }
            } else if (!this.skipReasons.equals(other.skipReasons)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 0;
        // Example: an empty list gives 1, while a null list gives 0.
        result = result * 31 + (this.skipReasons == null ? 0 : this.skipReasons.hashCode());
        return result;
    }
}
