package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with only the base header (field id 255); equals and hashCode both depend on that one
 * field.
 */
@RpcKeep
public final class PB_Auth$GetHardwareAuthInfoReq implements Serializable, Cloneable {

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares this baseReq instance.
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        PB_Base$BaseReq baseReq = this.baseReq;
        // With a single field the result is baseReq's own hash, or 0 when it is null.
        result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Auth$GetHardwareAuthInfoReq)) {
            // Identity was ruled out above, so this always yields false.
            return super.equals(obj);
        } else {
            PB_Auth$GetHardwareAuthInfoReq other = (PB_Auth$GetHardwareAuthInfoReq) obj;
            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = other.baseReq;
            boolean same;
            if (baseReq != null) {
                same = baseReq.equals(otherBaseReq);
            } else {
                same = otherBaseReq == null;
            }

            return same;
        }
    }
}
