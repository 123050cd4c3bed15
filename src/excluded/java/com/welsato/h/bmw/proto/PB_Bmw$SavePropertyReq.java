package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Single-property counterpart of the list-based save request. Equality and hashing cover property
 * and baseReq.
 */
@RpcKeep
public final class PB_Bmw$SavePropertyReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Bmw$Property property;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$SavePropertyReq() {
    }

    /**
     * Shallow copy: property and baseReq are shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Other types reach Object identity, which is already false at this point.
        if (!(obj instanceof PB_Bmw$SavePropertyReq)) {
            return super.equals(obj);
        }
        PB_Bmw$SavePropertyReq other = (PB_Bmw$SavePropertyReq) obj;
        Model_Bmw$Property property = this.property;
        if (property == null ? other.property != null : !property.equals(other.property)) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        if (baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Model_Bmw$Property property = this.property;
        // The hash is 31*h(property) + h(baseReq), with null as 0. Whether two requests match
        // depends on property's own equals and hashCode.
        int hashCode = (0 + (property != null ? property.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return hashCode + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
