package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import x60.b_2;

@RpcKeep
public final class StudyPlanApi$GetPlanDetailResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Ids start at 2; id 1 is unused, and new fields must not take an id already in use.
     */
    @RpcFieldTag(id = 2)
    public StudyPlanCommon$PlanBrief plan;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<StudyPlanCommon$KnowledgePoint> knowledgePoints;

    /**
     * days is compared element by element, in order.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public List<StudyPlanCommon$ScheduleDay> days;

    /**
     * firstTaskDate and lastTaskDate are plain strings; nothing here checks that first precedes
     * last.
     */
    @RpcFieldTag(id = 5)
    public String firstTaskDate;

    @RpcFieldTag(id = 6)
    public String lastTaskDate;

    @b_2("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow clone: plan, both lists and baseResp are shared, not copied.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof StudyPlanApi$GetPlanDetailResponse)) return super.equals(obj);
        StudyPlanApi$GetPlanDetailResponse other = (StudyPlanApi$GetPlanDetailResponse) obj;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
            return false;
        if (this.plan != null ? !this.plan.equals(other.plan) : other.plan != null)
            return false;
        if (this.knowledgePoints != null ? !this.knowledgePoints.equals(other.knowledgePoints) : other.knowledgePoints != null)
            return false;
        if (this.days != null ? !this.days.equals(other.days) : other.days != null)
            return false;
        if (this.firstTaskDate != null ? !this.firstTaskDate.equals(other.firstTaskDate) : other.firstTaskDate != null)
            return false;
        if (this.lastTaskDate != null ? !this.lastTaskDate.equals(other.lastTaskDate) : other.lastTaskDate != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Six fields chained with 31; int overflow wraps silently, which is fine for a hash.
        hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        hashCode = hashCode * 31 + (this.plan != null ? this.plan.hashCode() : 0);
        hashCode = hashCode * 31 + (this.knowledgePoints != null ? this.knowledgePoints.hashCode() : 0);
        hashCode = hashCode * 31 + (this.days != null ? this.days.hashCode() : 0);
        hashCode = hashCode * 31 + (this.firstTaskDate != null ? this.firstTaskDate.hashCode() : 0);
        hashCode = hashCode * 31 + (this.lastTaskDate != null ? this.lastTaskDate.hashCode() : 0);
        return hashCode;
    }
}
