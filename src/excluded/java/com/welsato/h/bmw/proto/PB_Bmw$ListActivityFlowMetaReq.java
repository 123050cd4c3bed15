package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request wrapping one flow-meta search option plus the base request under tag 255.
 */
@RpcKeep
public final class PB_Bmw$ListActivityFlowMetaReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public Model_Bmw$ActivityFlowMetaSearchOption searchOption;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq"
    )
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$ListActivityFlowMetaReq() {
    }

    /**
     * Shallow copy: the option and baseReq objects are shared, not duplicated.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof PB_Bmw$ListActivityFlowMetaReq)) {
            // Object.equals is identity, which was already ruled out, so other types compare
            // unequal.
            return super.equals(object);
        } else {
            PB_Bmw$ListActivityFlowMetaReq other = (PB_Bmw$ListActivityFlowMetaReq)object;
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
        // Mirrors equals. A null option adds 0, just like a null baseReq.
        result = result * 31 + (this.searchOption == null ? 0 : this.searchOption.hashCode());
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
