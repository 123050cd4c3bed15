package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$ClientMetrics;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$CommonParams;

import java.io.Serializable;

/**
 * Request payload of string identifiers plus common params and metrics. The fields are public and
 * mutable, so changing one while the object is in a hash-based collection makes it unfindable.
 */
@RpcKeep
public final class SOLVE_EVENT$ReGenStudyMaterialsReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
     * Ids 253 and 254 hold the same two types as in the other requests of this package.
     */
    @RpcFieldTag(id = 253)
    public PB_EHI_COMMON$CommonParams commonParams;
    @RpcFieldTag(id = 2)
    public String inputText;
    @RpcFieldTag(id = 1)
    public String questionID;
    @RpcFieldTag(id = 3)
    public String fromBizID;
    @RpcFieldTag(id = 4)
    public String fromBizType;
    @RpcFieldTag(id = 5)
    public String shortCutEntryKey;
    @RpcFieldTag(id = 254)
    public PB_EHI_COMMON$ClientMetrics metrics;

    /**
     * Shallow copy: commonParams and metrics stay shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof SOLVE_EVENT$ReGenStudyMaterialsReq)) {
            // Reaches Object.equals, which returns false because identity was already ruled out.
            return super.equals(other);
        } else {
            SOLVE_EVENT$ReGenStudyMaterialsReq o = (SOLVE_EVENT$ReGenStudyMaterialsReq)other;
            // Strings compare by content. null equals only null, and an empty string is not null.
            if (this.questionID == null) {
                if (o.questionID != null) {
                    return false;
                }
            } else if (!this.questionID.equals(o.questionID)) {
                return false;
            }

            if (this.inputText == null) {
                if (o.inputText != null) {
                    return false;
                }
            } else if (!this.inputText.equals(o.inputText)) {
                return false;
            }

            if (this.fromBizID == null) {
                if (o.fromBizID != null) {
                    return false;
                }
            } else if (!this.fromBizID.equals(o.fromBizID)) {
                return false;
            }

            if (this.fromBizType == null) {
                if (o.fromBizType != null) {
                    return false;
                }
            } else if (!this.fromBizType.equals(o.fromBizType)) {
                return false;
            }

            if (this.shortCutEntryKey == null) {
                if (o.shortCutEntryKey != null) {
                    return false;
                }
            } else if (!this.shortCutEntryKey.equals(o.shortCutEntryKey)) {
                return false;
            }

            if (this.commonParams == null) {
                if (o.commonParams != null) {
                    return false;
                }
            } else if (!this.commonParams.equals(o.commonParams)) {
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
     * Hashes the same seven fields equals compares. Keep both in step when a field is added.
     */
    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.questionID == null ? 0 : this.questionID.hashCode());
        result = 31 * result + (this.inputText == null ? 0 : this.inputText.hashCode());
        result = 31 * result + (this.fromBizID == null ? 0 : this.fromBizID.hashCode());
        result = 31 * result + (this.fromBizType == null ? 0 : this.fromBizType.hashCode());
        result = 31 * result + (this.shortCutEntryKey == null ? 0 : this.shortCutEntryKey.hashCode());
        result = 31 * result + (this.commonParams == null ? 0 : this.commonParams.hashCode());
        result = 31 * result + (this.metrics == null ? 0 : this.metrics.hashCode());
        return result;
    }
}
