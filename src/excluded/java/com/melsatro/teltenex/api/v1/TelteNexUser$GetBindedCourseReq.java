package com.melsatro.teltenex.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Holds only baseReq, so equality and the hash reduce to that one field, with null equal only to
 * null.
 */
@RpcKeep
public final class TelteNexUser$GetBindedCourseReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Null or any other type ends in Object.equals, which is false once the identity check has
        // failed.
        if (!(obj instanceof TelteNexUser$GetBindedCourseReq)) {
            return super.equals(obj);
        }
        TelteNexUser$GetBindedCourseReq other = (TelteNexUser$GetBindedCourseReq) obj;
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        if (baseReq != null) {
            if (!baseReq.equals(otherBaseReq)) {
                return false;
            }
        } else if (otherBaseReq != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PB_Base$BaseReq baseReq = this.baseReq;
        return 0 + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
