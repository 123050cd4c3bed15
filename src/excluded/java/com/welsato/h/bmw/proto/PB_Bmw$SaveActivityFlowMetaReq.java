package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request carrying a flow meta, a boeFlowMetaId and the shared base request; all three feed equals
 * and hashCode.
 */
@RpcKeep
public final class PB_Bmw$SaveActivityFlowMetaReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    /**
     * Tag 2 although declared before flowMeta (tag 1); declaration order does not change the ids.
     */
    @RpcFieldTag(id = 2)
    public String boeFlowMetaId;
    @RpcFieldTag(id = 1)
    public Model_Bmw$ActivityFlowMeta flowMeta;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$SaveActivityFlowMetaReq)) {
            return super.equals(obj);
        } else {
            PB_Bmw$SaveActivityFlowMetaReq other = (PB_Bmw$SaveActivityFlowMetaReq)obj;
            Model_Bmw$ActivityFlowMeta flowMeta = this.flowMeta;
            if (flowMeta != null) {
                if (!flowMeta.equals(other.flowMeta)) {
                    return false;
                }
            } else if (other.flowMeta != null) {
                return false;
            }

            // A null boeFlowMetaId equals only another null, never an empty string.
            String boeFlowMetaId = this.boeFlowMetaId;
            if (boeFlowMetaId != null) {
                if (!boeFlowMetaId.equals(other.boeFlowMetaId)) {
                    return false;
                }
            } else if (other.boeFlowMetaId != null) {
                return false;
            }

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
    }

    @Override
    public int hashCode() {
        // Folds flowMeta, then boeFlowMetaId, then baseReq, multiplying by 31 between steps.
        // Example: boeFlowMetaId "a" (97) alone gives 97 * 31 = 3007.
        Model_Bmw$ActivityFlowMeta flowMeta = this.flowMeta;
        int result = (flowMeta != null ? flowMeta.hashCode() : 0) + 0;
        result *= 31;
        String boeFlowMetaId = this.boeFlowMetaId;
        result = (result + (boeFlowMetaId != null ? boeFlowMetaId.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        int hash = result + (baseReq != null ? baseReq.hashCode() : 0);
        return hash;
    }
}
