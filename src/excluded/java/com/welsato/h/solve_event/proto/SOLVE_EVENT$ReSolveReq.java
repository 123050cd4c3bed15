package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$ClientMetrics;

import java.io.Serializable;

/**
 * Request payload with one primitive flag and several string ids.
 */
@RpcKeep
public final class SOLVE_EVENT$ReSolveReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
     * A primitive boolean, so an unset flag reads as false and cannot be told apart from an
     * explicit false.
     */
    @RpcFieldTag(id = 3)
    public boolean isRefresh;
    @RpcFieldTag(id = 2)
    public String fromSolutionID;
    @RpcFieldTag(id = 4)
    public String requestID;
    @RpcFieldTag(id = 1)
    public String questionID;
    @RpcFieldTag(id = 254)
    public PB_EHI_COMMON$ClientMetrics metrics;
    @RpcFieldTag(id = 5)
    public String currSolutionID;

    /**
     * Shallow copy: metrics is shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SOLVE_EVENT$ReSolveReq)) {
            return super.equals(other);
        } else {
            SOLVE_EVENT$ReSolveReq o = (SOLVE_EVENT$ReSolveReq)other;
            if (this.questionID == null) {
                if (o.questionID != null) {
                    return false;
                }
            } else if (!this.questionID.equals(o.questionID)) {
                return false;
            }

            if (this.fromSolutionID == null) {
                if (o.fromSolutionID != null) {
                    return false;
                }
            } else if (!this.fromSolutionID.equals(o.fromSolutionID)) {
                return false;
            }

            // Flags are compared directly. A mismatch ends the comparison before the remaining
            // fields are checked.
            if (this.isRefresh != o.isRefresh) {
                return false;
            } else {
                if (this.requestID == null) {
                    if (o.requestID != null) {
                        return false;
                    }
                } else if (!this.requestID.equals(o.requestID)) {
                    return false;
                }

                if (this.currSolutionID == null) {
                    if (o.currSolutionID != null) {
                        return false;
                    }
                } else if (!this.currSolutionID.equals(o.currSolutionID)) {
                    return false;
                }

                if (this.metrics == null) {
                    if (o.metrics != null) {
                        return false;
                    }
                } else if (!this.metrics.equals(o.metrics)) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Mixes in the same six fields equals compares. A field added to one method but not the other
     * breaks the equal-objects-equal-hashes rule.
     */
    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.questionID == null ? 0 : this.questionID.hashCode());
        result = 31 * result + (this.fromSolutionID == null ? 0 : this.fromSolutionID.hashCode());
        // Maps true to 1 and false to 0.
        result = 31 * result + (this.isRefresh ? 1 : 0);
        result = 31 * result + (this.requestID == null ? 0 : this.requestID.hashCode());
        result = 31 * result + (this.currSolutionID == null ? 0 : this.currSolutionID.hashCode());
        result = 31 * result + (this.metrics == null ? 0 : this.metrics.hashCode());
        return result;
    }
}
