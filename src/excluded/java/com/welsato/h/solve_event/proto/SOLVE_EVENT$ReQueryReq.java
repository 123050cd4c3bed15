package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$ClientMetrics;

import java.io.Serializable;
import java.util.List;

/**
 * Request carrying a question id and an ordered list of inputs.
 */
@RpcKeep
public final class SOLVE_EVENT$ReQueryReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 254)
    public PB_EHI_COMMON$ClientMetrics metrics;
    @RpcFieldTag(id = 1)
    public String questionId;
    /**
     * REPEATED field: a null inputList and an empty one compare unequal, and equality depends on
     * element order.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<SOLVE_EVENT$QuerySourceInput> inputList;

    /**
     * Shallow copy: the clone and the original share one inputList, so adding to it through either
     * changes both.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SOLVE_EVENT$ReQueryReq)) {
            return super.equals(other);
        } else {
            SOLVE_EVENT$ReQueryReq o = (SOLVE_EVENT$ReQueryReq)other;
            if (this.questionId == null) {
                if (o.questionId != null) {
                    return false;
                }
            } else if (!this.questionId.equals(o.questionId)) {
                return false;
            }

            if (this.inputList == null) {
                if (o.inputList != null) {
                    return false;
                }
            } else if (!this.inputList.equals(o.inputList)) {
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

    /**
     * Covers the same three fields as equals. Keep both in step.
     */
    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.questionId == null ? 0 : this.questionId.hashCode());
        result = 31 * result + (this.inputList == null ? 0 : this.inputList.hashCode());
        result = 31 * result + (this.metrics == null ? 0 : this.metrics.hashCode());
        return result;
    }
}
