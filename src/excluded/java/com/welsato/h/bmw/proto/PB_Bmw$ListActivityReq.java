package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request wrapping an activity search option plus the base request under tag 255.
 */
@RpcKeep
public final class PB_Bmw$ListActivityReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public Model_Bmw$ActivitySearchOption searchOption;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq"
    )
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$ListActivityReq() {
    }

    /**
     * Shallow copy: searchOption and baseReq are shared with the clone.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_Bmw$ListActivityReq)) {
            return super.equals(object);
        } else {
            PB_Bmw$ListActivityReq other = (PB_Bmw$ListActivityReq)object;
            // A null option equals only another null option. Otherwise the option's own equals
            // decides.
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
        // Hashes the same fields as equals. Nulls count as 0.
        result = result * 31 + (this.searchOption == null ? 0 : this.searchOption.hashCode());
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
