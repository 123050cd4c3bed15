package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request wrapping one search option object plus the base request.
 */
@RpcKeep
public final class PB_Bmw$ListActivityCompMetaReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public Model_Bmw$ActivityCompMetaSearchOption searchOption;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq"
    )
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$ListActivityCompMetaReq() {
    }

    /**
     * Shallow copy: searchOption and baseReq are shared with the clone, so mutating either shows
     * in both.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_Bmw$ListActivityCompMetaReq)) {
            return super.equals(object);
        } else {
            PB_Bmw$ListActivityCompMetaReq other = (PB_Bmw$ListActivityCompMetaReq)object;
            // Equality defers to searchOption's own equals. A null option equals only null.
            if (this.searchOption == null) {
                if (other.searchOption != null) {
                    return false;
                }
            } else if (!this.searchOption.equals(other.searchOption)) {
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
        // Same fields and order as equals. Null fields contribute 0.
        result = result * 31 + (this.searchOption == null ? 0 : this.searchOption.hashCode());
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
