package com.welsato.h.ei_commerce.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * This request carries only the base request. With baseReq null, hashCode is 0 and any two such
 * instances compare equal.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetUserPlusLoadReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * This is a shallow copy, so the clone shares the same baseReq object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null and foreign types fall through to Object.equals, which returns false here.
        if (!(o instanceof PB_EI_COMMERCE_PLUS$GetUserPlusLoadReq)) {
            return super.equals(o);
        }
        PB_EI_COMMERCE_PLUS$GetUserPlusLoadReq other = (PB_EI_COMMERCE_PLUS$GetUserPlusLoadReq) o;
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
