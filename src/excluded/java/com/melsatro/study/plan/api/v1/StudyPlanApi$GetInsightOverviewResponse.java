package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import x60.b_2;

@RpcKeep
public final class StudyPlanApi$GetInsightOverviewResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Same type as the dailyInsight in the home overview and schedule range responses.
     */
    @RpcFieldTag(id = 2)
    public StudyPlanCommon$DailyInsight dailyInsight;

    /**
     * subjects is order-sensitive in equals; a null list and an empty list compare unequal.
     */
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<StudyPlanCommon$SubjectMasterySummary> subjects;

    @b_2("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * The clone shares the subjects list and its elements with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof StudyPlanApi$GetInsightOverviewResponse)) return super.equals(obj);
        StudyPlanApi$GetInsightOverviewResponse other = (StudyPlanApi$GetInsightOverviewResponse) obj;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
            return false;
        if (this.dailyInsight != null ? !this.dailyInsight.equals(other.dailyInsight) : other.dailyInsight != null)
            return false;
        if (this.subjects != null ? !this.subjects.equals(other.subjects) : other.subjects != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Null members add 0, so a response with every field null hashes to 0.
        hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        hashCode = hashCode * 31 + (this.dailyInsight != null ? this.dailyInsight.hashCode() : 0);
        hashCode = hashCode * 31 + (this.subjects != null ? this.subjects.hashCode() : 0);
        return hashCode;
    }
}
