package com.welsato.h.crowd.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps the list of reject reasons. Only this one field takes part in equals and hashCode.
 */
@RpcKeep
public final class PB_crowd$RejectData implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 1,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_crowd$ReasonInfo> rejectReasons;
    private static final long serialVersionUID = 0L;

    public PB_crowd$RejectData() {
    }

    /**
     * Shallow copy: the clone and the original share one list.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_crowd$RejectData)) {
            return super.equals(o);
        } else {
            PB_crowd$RejectData other = (PB_crowd$RejectData)o;
            // List.equals compares elements in order using ReasonInfo.equals. A null list differs
            // from an empty one.
            if (this.rejectReasons == null) {
                if (other.rejectReasons != null) {
                    return false;
                }
            } else if (!this.rejectReasons.equals(other.rejectReasons)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 0;
        // An empty list hashes to 1 under the List contract, while null gives 0.
        result = result * 31 + (this.rejectReasons == null ? 0 : this.rejectReasons.hashCode());
        return result;
    }
}
