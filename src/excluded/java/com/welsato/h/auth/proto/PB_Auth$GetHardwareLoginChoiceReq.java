package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with one payload string (id 1) and the base header (id 255); both take part in equals
 * and hashCode.
 */
@RpcKeep
public final class PB_Auth$GetHardwareLoginChoiceReq implements Serializable, Cloneable {

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * A null value and any string never compare equal.
     */
    @RpcFieldTag(
            id = 1
    )
    public String scannedSideExtra;
    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: strings are immutable, but baseReq is shared with the clone.
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        String scannedSideExtra = this.scannedSideExtra;
        // scannedSideExtra is weighted by 31 before baseReq is added, so swapping the two hashes
        // changes the result.
        result = 31 * result + (scannedSideExtra != null ? scannedSideExtra.hashCode() : 0);
        PB_Base$BaseReq baseReq = this.baseReq;
        result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Auth$GetHardwareLoginChoiceReq)) {
            return super.equals(obj);
        } else {
            PB_Auth$GetHardwareLoginChoiceReq other = (PB_Auth$GetHardwareLoginChoiceReq) obj;
            String scannedSideExtra = this.scannedSideExtra;
            String otherScannedSideExtra = other.scannedSideExtra;
            boolean same;
            if (scannedSideExtra != null) {
                same = scannedSideExtra.equals(otherScannedSideExtra);
            } else {
                same = otherScannedSideExtra == null;
            }

            if (!same) {
                return false;
            } else {
                PB_Base$BaseReq baseReq = this.baseReq;
                PB_Base$BaseReq otherBaseReq = other.baseReq;
                if (baseReq != null) {
                    same = baseReq.equals(otherBaseReq);
                } else {
                    same = otherBaseReq == null;
                }

                return same;
            }
        }
    }
}
