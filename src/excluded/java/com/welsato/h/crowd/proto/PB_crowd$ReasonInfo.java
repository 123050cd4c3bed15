package com.welsato.h.crowd.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One reason entry: a numeric key with its description. It is the element type of both RejectData
 * and SkipData lists.
 */
@RpcKeep
public final class PB_crowd$ReasonInfo implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 1
    )
    public int key;
    @RpcFieldTag(
            id = 2
    )
    public String desc;
    private static final long serialVersionUID = 0L;

    public PB_crowd$ReasonInfo() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_crowd$ReasonInfo)) {
            return super.equals(o);
        } else {
            PB_crowd$ReasonInfo other = (PB_crowd$ReasonInfo)o;
            // key is compared before desc, so a differing key returns without touching the
            // strings.
            if (this.key != other.key) {
                return false;
            } else {
                if (this.desc == null) {
                    if (other.desc != null) {
                        return false;
                    }
                } else if (!this.desc.equals(other.desc)) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        int result = 0;
        // Example: key = 3 with a null desc hashes to 3*31 + 0 = 93.
        result = result * 31 + this.key;
        result = result * 31 + (this.desc == null ? 0 : this.desc.hashCode());
        return result;
    }
}
