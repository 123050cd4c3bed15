package com.welsato.h.solve_event.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON$ClientMetrics;
import com.welsato.h.model_comm.proto.Model_Common$Image;

import java.io.Serializable;

/**
 * Request payload for solving. equals and hashCode both cover all seven fields, so a new field
 * must be added to both to keep equal objects hashing alike.
 */
@RpcKeep
public final class SOLVE_EVENT$SolveReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    public String imageBase64;

    
    @RpcFieldTag(id = 2)
    public Model_Common$Image image;

    
    @RpcFieldTag(id = 3)
    public String text;

    
    @RpcFieldTag(id = 4)
    public String questionID;

    
    @RpcFieldTag(id = 5)
    public String requestID;

    
    @RpcFieldTag(id = 6)
    public boolean isExample;

    
    @RpcFieldTag(
            id = 254
    )
    public PB_EHI_COMMON$ClientMetrics metrics;

    public SOLVE_EVENT$SolveReq() {
    }

    /**
     * Shallow copy: the clone shares the same image and metrics objects with this instance.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof SOLVE_EVENT$SolveReq)) {
            // Identity was ruled out above, so Object.equals returns false here, including for
            // null.
            return super.equals(obj);
        } else {
            SOLVE_EVENT$SolveReq target = (SOLVE_EVENT$SolveReq)obj;
            if (this.imageBase64 == null) {
                if (target.imageBase64 != null) {
                    return false;
                }
            } else if (!this.imageBase64.equals(target.imageBase64)) {
                return false;
            }

            if (this.image == null) {
                if (target.image != null) {
                    return false;
                }
            } else if (!this.image.equals(target.image)) {
                return false;
            }

            if (this.text == null) {
                if (target.text != null) {
                    return false;
                }
            } else if (!this.text.equals(target.text)) {
                return false;
            }

            if (this.questionID == null) {
                if (target.questionID != null) {
                    return false;
                }
            } else if (!this.questionID.equals(target.questionID)) {
                return false;
            }

            if (this.requestID == null) {
                if (target.requestID != null) {
                    return false;
                }
            } else if (!this.requestID.equals(target.requestID)) {
                return false;
            }

            // isExample is a primitive and is compared directly, with no null case.
            if (this.isExample != target.isExample) {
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
        // Order matters because each step multiplies the running result by 31, so reordering these
        // lines changes the hash. With only isExample true and every reference null, the result is
        // 1 after that step and 31 after metrics.
        int result = 0;
        result = result * 31 + (this.imageBase64 == null ? 0 : this.imageBase64.hashCode());
        result = result * 31 + (this.image == null ? 0 : this.image.hashCode());
        result = result * 31 + (this.text == null ? 0 : this.text.hashCode());
        result = result * 31 + (this.questionID == null ? 0 : this.questionID.hashCode());
        result = result * 31 + (this.requestID == null ? 0 : this.requestID.hashCode());
        result = result * 31 + (this.isExample ? 1 : 0);
        result = result * 31 + (this.metrics == null ? 0 : this.metrics.hashCode());
        return result;
    }
}
