package com.welsato.h.ai_live_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request carrying the question and solution ids as strings, plus a base request.
 */
@RpcKeep
public final class PB_AI_LIVE_TUTOR$LiveTutorFreeTrialReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2)
    public String solutionID;
    @RpcFieldTag(id = 1)
    public String questionID;
    /**
     * Tag 255 stays apart from this message's own ids 1 and 2. The matching response class uses
     * 255 for its base response too.
     */
    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_AI_LIVE_TUTOR$LiveTutorFreeTrialReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_AI_LIVE_TUTOR$LiveTutorFreeTrialReq)) {
            return super.equals(o);
        } else {
            PB_AI_LIVE_TUTOR$LiveTutorFreeTrialReq other = (PB_AI_LIVE_TUTOR$LiveTutorFreeTrialReq)o;
            questionIDMatch: {
                if (this.questionID != null) {
                    if (this.questionID.equals(other.questionID)) {
                        break questionIDMatch;
                    }
                } else if (other.questionID == null) {
                    break questionIDMatch;
                }

                return false;
            }

            solutionIDMatch: {
                if (this.solutionID != null) {
                    if (this.solutionID.equals(other.solutionID)) {
                        break solutionIDMatch;
                    }
                } else if (other.solutionID == null) {
                    break solutionIDMatch;
                }

                return false;
            }

            if (this.baseReq != null) {
                if (this.baseReq.equals(other.baseReq)) {
                    return true;
                }
            } else if (other.baseReq == null) {
                return true;
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.questionID != null ? this.questionID.hashCode() : 0);
        hashCode = hashCode * 31 + (this.solutionID != null ? this.solutionID.hashCode() : 0);
        hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hashCode;
    }
}
