package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request for one product token; field 255 holds the base request.
 */
@RpcKeep
public final class PB_Bmw$ListABFlightReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public String productToken;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq"
    )
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$ListABFlightReq() {
    }

    /**
     * Shallow copy: the clone shares baseReq with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_Bmw$ListABFlightReq)) {
            // Object.equals is identity, which was already ruled out above, so any other type
            // compares unequal.
            return super.equals(object);
        } else {
            PB_Bmw$ListABFlightReq other = (PB_Bmw$ListABFlightReq)object;
            if (this.productToken == null) {
                if (other.productToken != null) {
                    return false;
                }
            } else if (!this.productToken.equals(other.productToken)) {
                return false;
            }

            if (this.baseReq == null) {
                if (other.baseReq != null) {
                    return false;
                }
            } else if (!this.baseReq.equals(other.baseReq)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        int result = 0;
        // Covers the same two fields equals does. Nulls add 0, so with both fields null the hash
        // is 0.
        result = result * 31 + (this.productToken == null ? 0 : this.productToken.hashCode());
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
