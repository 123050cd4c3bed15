package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import x60.b_2;

@RpcKeep
public final class StudyPlanApi$GetSubjectInsightResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * One subject summary, the same type listed in GetInsightOverviewResponse.subjects.
     */
    @RpcFieldTag(id = 2)
    public StudyPlanCommon$SubjectMasterySummary subject;

    /**
     * Order-sensitive in equals, and shared rather than copied by clone.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<StudyPlanCommon$KnowledgePoint> knowledgePoints;

    @b_2("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof StudyPlanApi$GetSubjectInsightResponse)) return super.equals(obj);
        StudyPlanApi$GetSubjectInsightResponse other = (StudyPlanApi$GetSubjectInsightResponse) obj;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
            return false;
        if (this.subject != null ? !this.subject.equals(other.subject) : other.subject != null)
            return false;
        if (this.knowledgePoints != null ? !this.knowledgePoints.equals(other.knowledgePoints) : other.knowledgePoints != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Null fields add 0; equal responses hash equal because the same three fields feed both
        // methods.
        hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        hashCode = hashCode * 31 + (this.subject != null ? this.subject.hashCode() : 0);
        hashCode = hashCode * 31 + (this.knowledgePoints != null ? this.knowledgePoints.hashCode() : 0);
        return hashCode;
    }
}
