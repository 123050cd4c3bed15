package com.welsato.h.ei_study_converter.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Generate request for an existing converterID. Its ids differ from the create request: no field
 * uses id 2, genSetting takes 6, and enableOpeningQuestions takes 7.
 */
@RpcKeep
public final class PB_EI_STUDY_CONVERTER$GenGalroTroReq implements Serializable,
        Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String converterID;

    @RpcFieldTag(id = 3)
    public boolean enableSummary;

    @RpcFieldTag(id = 4)
    public boolean enableQuiz;

    @RpcFieldTag(id = 5)
    public boolean enableFlashcard;

    /**
     * genSetting may be null. equals matches null only with null, and the hash adds 0 for it.
     */
    @RpcFieldTag(id = 6)
    public PB_EI_STUDY_CONVERTER$GenGalroTroSetting genSetting;

    @RpcFieldTag(id = 7)
    public boolean enableOpeningQuestions;

    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    public PB_EI_STUDY_CONVERTER$GenGalroTroReq() {
    }

    /**
     * Shallow copy: genSetting and baseReq are shared with the clone, not duplicated.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_STUDY_CONVERTER$GenGalroTroReq)) {
            return super.equals(o);
        } else {
            PB_EI_STUDY_CONVERTER$GenGalroTroReq other = (PB_EI_STUDY_CONVERTER$GenGalroTroReq)o;
            if (this.converterID != null) {
                if (!this.converterID.equals(other.converterID)) {
                    return false;
                }
            } else if (other.converterID != null) {
                return false;
            }

            if (this.enableSummary != other.enableSummary) {
                return false;
            } else if (this.enableQuiz != other.enableQuiz) {
                return false;
            } else if (this.enableFlashcard != other.enableFlashcard) {
                return false;
            } else {
                if (this.genSetting != null) {
                    if (!this.genSetting.equals(other.genSetting)) {
                        return false;
                    }
                } else if (other.genSetting != null) {
                    return false;
                }

                if (this.enableOpeningQuestions != other.enableOpeningQuestions) {
                    return false;
                } else {
                    if (this.baseReq != null) {
                        if (!this.baseReq.equals(other.baseReq)) {
                            return false;
                        }
                    } else if (other.baseReq != null) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    public int hashCode() {
        // Example: all flags false and all references null hash to 0. With only
        // enableOpeningQuestions true, the result is 1*31 = 31.
        int result = 0;
        result = result * 31 + (this.converterID != null ? this.converterID.hashCode() : 0);
        result = result * 31 + (this.enableSummary ? 1 : 0);
        result = result * 31 + (this.enableQuiz ? 1 : 0);
        result = result * 31 + (this.enableFlashcard ? 1 : 0);
        result = result * 31 + (this.genSetting != null ? this.genSetting.hashCode() : 0);
        result = result * 31 + (this.enableOpeningQuestions ? 1 : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
