package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request holding only the base header (id 255); two instances are equal when their baseReq values
 * are equal or both null.
 */
@RpcKeep
public final class PB_Auth$GetLinkAccountQRCodeReq implements Serializable, Cloneable {

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    private static final long serialVersionUID = 0L;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: baseReq is shared, not duplicated.
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        PB_Base$BaseReq baseReq = this.baseReq;
        // Single field, so the hash is baseReq's hash, or 0 when absent.
        result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Auth$GetLinkAccountQRCodeReq)) {
            return super.equals(obj);
        } else {
            PB_Auth$GetLinkAccountQRCodeReq other = (PB_Auth$GetLinkAccountQRCodeReq) obj;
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
