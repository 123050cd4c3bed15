package com.welsato.h.ai_live_tutor.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Holds numeric ids, unlike the string ids in LiveTutorFreeTrialReq. Both default to 0 when unset.
 */
@RpcKeep
public final class PB_AI_LIVE_TUTOR$LiveTutorParams implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2)
    @NameAlias("solution_id")
    public long solutionId;
    @RpcFieldTag(id = 1)
    @NameAlias("question_id")
    public long questionId;

    public PB_AI_LIVE_TUTOR$LiveTutorParams() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_AI_LIVE_TUTOR$LiveTutorParams)) {
            return super.equals(o);
        } else {
            PB_AI_LIVE_TUTOR$LiveTutorParams other = (PB_AI_LIVE_TUTOR$LiveTutorParams)o;
            if (this.questionId != other.questionId) {
                return false;
            } else {
                return this.solutionId == other.solutionId;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: questionId 1 and solutionId 2 give 1 * 31 + 2 = 33.
        int hashCode = 0;
        hashCode = hashCode * 31 + (int)(this.questionId ^ this.questionId >>> 32);
        hashCode = hashCode * 31 + (int)(this.solutionId ^ this.solutionId >>> 32);
        return hashCode;
    }
}
