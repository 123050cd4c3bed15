package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request keyed by a numeric appID. An unset appID stays 0.
 */
@RpcKeep
public final class PB_Bmw$ListABProductReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public int appID;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq"
    )
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$ListABProductReq() {
    }

    /**
     * Shallow copy: baseReq is shared with the clone.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_Bmw$ListABProductReq)) {
            return super.equals(object);
        } else {
            PB_Bmw$ListABProductReq other = (PB_Bmw$ListABProductReq)object;
            // appID is a primitive, so it is compared by value and can never be null.
            if (this.appID != other.appID) {
                return false;
            } else {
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
    }

    public int hashCode() {
        int result = 0;
        // The int goes in as is. For example, appID 5 with a null baseReq gives (0*31+5)*31+0 =
        // 155.
        result = result * 31 + this.appID;
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
