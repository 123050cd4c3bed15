package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$ClientMetrics;

import java.io.Serializable;

/**
 * Request carrying a source link. equals and hashCode both use requestID, sourceLink, scene and
 * metrics, and must stay in step.
 */
@RpcKeep
public final class SOLVE_EVENT$WeblinkSolveReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    public String requestID;

    
    @RpcFieldTag(id = 2)
    public String sourceLink;

    
    @RpcFieldTag(id = 3)
    public int scene;

    
    @RpcFieldTag(
            id = 254
    )
    public PB_EHI_COMMON$ClientMetrics metrics;

    public SOLVE_EVENT$WeblinkSolveReq() {
    }

    /**
     * Shallow copy: metrics is shared between the original and the clone.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof SOLVE_EVENT$WeblinkSolveReq)) {
            // Identity was ruled out above, so Object.equals returns false here.
            return super.equals(obj);
        } else {
            SOLVE_EVENT$WeblinkSolveReq target = (SOLVE_EVENT$WeblinkSolveReq)obj;
            if (this.requestID == null) {
                if (target.requestID != null) {
                    return false;
                }
            } else if (!this.requestID.equals(target.requestID)) {
                return false;
            }

            if (this.sourceLink == null) {
                if (target.sourceLink != null) {
                    return false;
                }
            } else if (!this.sourceLink.equals(target.sourceLink)) {
                return false;
            }

            // scene is an int compared by value. An unset scene (default 0) equals an explicit 0.
            if (this.scene != target.scene) {
                return false;
            } else {
                if (this.metrics == null) {
                    if (target.metrics != null) {
                        return false;
                    }
                } else if (!this.metrics.equals(target.metrics)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.requestID == null ? 0 : this.requestID.hashCode());
        result = result * 31 + (this.sourceLink == null ? 0 : this.sourceLink.hashCode());
        // scene is added as is, and int overflow wraps. With only scene = 2, the result is 2 here
        // and 62 after the metrics step.
        result = result * 31 + this.scene;
        result = result * 31 + (this.metrics == null ? 0 : this.metrics.hashCode());
        return result;
    }
}
