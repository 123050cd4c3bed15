package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request naming one flight by flightID, plus the base request under tag 255.
 */
@RpcKeep
public final class PB_Bmw$ListABFlightVersionReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public String flightID;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq"
    )
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$ListABFlightVersionReq() {
    }

    /**
     * Shallow copy: baseReq is shared, not duplicated.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_Bmw$ListABFlightVersionReq)) {
            // Object.equals is identity, which was already ruled out, so any other type compares
            // unequal.
            return super.equals(object);
        } else {
            PB_Bmw$ListABFlightVersionReq other = (PB_Bmw$ListABFlightVersionReq)object;
            if (this.flightID == null) {
                if (other.flightID != null) {
                    return false;
                }
            } else if (!this.flightID.equals(other.flightID)) {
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
        // Mirrors equals field for field, with nulls adding 0. For example, both fields null gives
        // (0*31+0)*31+0 = 0.
        result = result * 31 + (this.flightID == null ? 0 : this.flightID.hashCode());
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
