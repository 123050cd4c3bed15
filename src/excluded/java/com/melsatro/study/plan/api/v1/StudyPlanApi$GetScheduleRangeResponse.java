package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import x60.b_2;

@RpcKeep
public final class StudyPlanApi$GetScheduleRangeResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * days is id 2 here but id 4 in GetPlanDetailResponse; ids are per message and must not be
     * assumed to line up.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<StudyPlanCommon$ScheduleDay> days;

    @RpcFieldTag(id = 3)
    public StudyPlanCommon$DailyInsight dailyInsight;

    /**
     * Plain int; unset reads as 0.
     */
    @RpcFieldTag(id = 4)
    public int homeState;

    @RpcFieldTag(id = 5)
    public String firstTaskDate;

    @RpcFieldTag(id = 6)
    public String lastTaskDate;

    @b_2("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow clone: the days list and dailyInsight are shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof StudyPlanApi$GetScheduleRangeResponse)) return super.equals(obj);
        StudyPlanApi$GetScheduleRangeResponse other = (StudyPlanApi$GetScheduleRangeResponse) obj;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
            return false;
        if (this.days != null ? !this.days.equals(other.days) : other.days != null)
            return false;
        if (this.dailyInsight != null ? !this.dailyInsight.equals(other.dailyInsight) : other.dailyInsight != null)
            return false;
        if (this.homeState != other.homeState) return false;
        if (this.firstTaskDate != null ? !this.firstTaskDate.equals(other.firstTaskDate) : other.firstTaskDate != null)
            return false;
        if (this.lastTaskDate != null ? !this.lastTaskDate.equals(other.lastTaskDate) : other.lastTaskDate != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        hashCode = hashCode * 31 + (this.days != null ? this.days.hashCode() : 0);
        hashCode = hashCode * 31 + (this.dailyInsight != null ? this.dailyInsight.hashCode() : 0);
        // Added raw, so homeState 1 versus 2 shifts the final hash by 31*31 = 961, as two fields
        // follow it.
        hashCode = hashCode * 31 + this.homeState;
        hashCode = hashCode * 31 + (this.firstTaskDate != null ? this.firstTaskDate.hashCode() : 0);
        hashCode = hashCode * 31 + (this.lastTaskDate != null ? this.lastTaskDate.hashCode() : 0);
        return hashCode;
    }
}
