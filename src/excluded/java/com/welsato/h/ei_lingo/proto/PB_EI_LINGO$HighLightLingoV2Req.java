package com.welsato.h.ei_lingo.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * All three ids are Strings, tags 1 to 3. The earlier HighLightLingoReq carries solutionID as a
 * long.
 */
@RpcKeep
public final class PB_EI_LINGO$HighLightLingoV2Req implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 3)
    public String answerID;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public String questionID;

    @RpcFieldTag(id = 2)
    public String solutionID;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any other type, null included, reaches Object.equals, which is false because o is not
        // this.
        if (!(o instanceof PB_EI_LINGO$HighLightLingoV2Req)) {
            return super.equals(o);
        }
        PB_EI_LINGO$HighLightLingoV2Req req = (PB_EI_LINGO$HighLightLingoV2Req) o;
        String questionID = this.questionID;
        if (questionID == null ? req.questionID != null : !questionID.equals(req.questionID)) {
            return false;
        }
        String solutionID = this.solutionID;
        if (solutionID == null ? req.solutionID != null : !solutionID.equals(req.solutionID)) {
            return false;
        }
        String answerID = this.answerID;
        if (answerID == null ? req.answerID != null : !answerID.equals(req.answerID)) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = req.baseReq;
        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
    }

    @Override
    public int hashCode() {
        String questionID = this.questionID;
        int initial = 0 * 31;
        // Each step is h*31 + field hash. Hashes 1, 2, 3, 4 for questionID, solutionID, answerID,
        // baseReq give ((1*31+2)*31+3)*31+4 = 31810.
        int afterQuestionId = ((questionID != null ? questionID.hashCode() : 0) + initial) * 31;
        String solutionID = this.solutionID;
        int afterSolutionId = (afterQuestionId + (solutionID != null ? solutionID.hashCode() : 0)) * 31;
        String answerID = this.answerID;
        int afterAnswerId = (afterSolutionId + (answerID != null ? answerID.hashCode() : 0)) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return afterAnswerId + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
