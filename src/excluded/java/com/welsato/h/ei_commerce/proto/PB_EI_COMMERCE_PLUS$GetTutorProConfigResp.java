package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response whose equals and hashCode cover all seven fields in tag-id order, with baseResp (id
 * 255) last. Keep both methods in step when fields change.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetTutorProConfigResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    @NameAlias("AvailableTutorPro")
    public boolean availableTutorPro;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 4)
    @NameAlias("EndTime")
    public long endTime;
    @RpcFieldTag(id = 2)
    @NameAlias("FreeTrialTutorPro")
    public boolean freeTrialTutorPro;
    @RpcFieldTag(id = 3)
    @NameAlias("StartTime")
    public long startTime;
    @RpcFieldTag(id = 5)
    @NameAlias("TutorProSellConfig")
    public PB_EI_COMMERCE_PLUS$TutorProSellConfig tutorProSellConfig;
    @RpcFieldTag(id = 6)
    @NameAlias("TutorProSolutionConfig")
    public PB_EI_COMMERCE_PLUS$TutorProSolutionConfig tutorProSolutionConfig;

    public boolean equals(Object that) {
        if(that == this) {
            return true;
        } else if(!(that instanceof PB_EI_COMMERCE_PLUS$GetTutorProConfigResp)) {
            // Identity fallback from Object, which has already failed, so this returns false.
            return super.equals(that);
        } else {
            PB_EI_COMMERCE_PLUS$GetTutorProConfigResp thatObj = (PB_EI_COMMERCE_PLUS$GetTutorProConfigResp)that;
            if(this.availableTutorPro != thatObj.availableTutorPro) {
                return false;
            } else if(this.freeTrialTutorPro != thatObj.freeTrialTutorPro) {
                return false;
            } else if(this.startTime != thatObj.startTime) {
                return false;
            } else if(this.endTime != thatObj.endTime) {
                return false;
            } else {
                // Nested configs compare through their own equals. A null config matches only
                // another null.
                if(this.tutorProSellConfig != null) {
                    if(!this.tutorProSellConfig.equals(thatObj.tutorProSellConfig)) {
                        return false;
                    }
                } else if(thatObj.tutorProSellConfig != null) {
                    return false;
                }

                if(this.tutorProSolutionConfig != null) {
                    if(!this.tutorProSolutionConfig.equals(thatObj.tutorProSolutionConfig)) {
                        return false;
                    }
                } else if(thatObj.tutorProSolutionConfig != null) {
                    return false;
                }

                if(this.baseResp != null) {
                    if(!this.baseResp.equals(thatObj.baseResp)) {
                        return false;
                    }
                } else if(thatObj.baseResp != null) {
                    return false;
                }

                return true;
            }
        }
    }

    public int hashCode() {
        int result = 0;
        // Each boolean contributes 1 for true and 0 for false.
        result = result * 31 + (this.availableTutorPro?1:0);
        result = result * 31 + (this.freeTrialTutorPro?1:0);
        // Folds the long like Long.hashCode. For example, -1L gives 0xFFFFFFFF_FFFFFFFF xor
        // 0x00000000_FFFFFFFF, which truncates to 0.
        result = result * 31 + (int)(this.startTime ^ this.startTime >>> 32);
        result = result * 31 + (int)(this.endTime ^ this.endTime >>> 32);
        result = result * 31 + (this.tutorProSellConfig != null?this.tutorProSellConfig.hashCode():0);
        result = result * 31 + (this.tutorProSolutionConfig != null?this.tutorProSolutionConfig.hashCode():0);
        result = result * 31 + (this.baseResp != null?this.baseResp.hashCode():0);
        return result;
    }

    /**
     * Shallow copy: tutorProSellConfig, tutorProSolutionConfig and baseResp are shared with the
     * clone.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
