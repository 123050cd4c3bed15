package com.welsato.h.comm_resp.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

@RpcKeep
public final class PB_CommResp$SubmitResp implements Serializable, Cloneable {
    @RpcFieldTag(
            id = 1
    )
    public boolean result;
    @RpcFieldTag(
            id = 2
    )
    public long newId;
    private static final long serialVersionUID = 0L;

    public PB_CommResp$SubmitResp() {
    }

    /**
     * Both fields are primitives, so this copy shares nothing with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_CommResp$SubmitResp)) {
            // Object.equals is identity and o == this was already ruled out, so this is false.
            return super.equals(o);
        } else {
            PB_CommResp$SubmitResp other = (PB_CommResp$SubmitResp)o;
            if (this.result != other.result) {
                return false;
            } else {
                if (this.newId != other.newId) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.result ? 1 : 0);
        // Folds the high 32 bits onto the low ones. Example: newId = 1L << 32 gives 1, so result
        // true makes the hash 1*31 + 1 = 32.
        result = result * 31 + (int)(this.newId ^ this.newId >>> 32);
        return result;
    }
}
