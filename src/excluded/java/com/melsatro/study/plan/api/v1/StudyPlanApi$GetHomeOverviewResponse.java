package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import x60.b_2;

@RpcKeep
public final class StudyPlanApi$GetHomeOverviewResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * homeState is a plain int; unset reads as 0, same as an explicit 0.
     */
    @RpcFieldTag(id = 6)
    public int homeState;

    @RpcFieldTag(id = 7)
    public StudyPlanCommon$DailyInsight dailyInsight;

    /**
     * tasks is compared and hashed as a whole List, so element order counts.
     */
    @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
    public List<StudyPlanCommon$TaskCard> tasks;

    @b_2("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow: the clone shares dailyInsight, tasks and baseResp; editing the list through one
     * affects both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof StudyPlanApi$GetHomeOverviewResponse)) return super.equals(obj);
        StudyPlanApi$GetHomeOverviewResponse other = (StudyPlanApi$GetHomeOverviewResponse) obj;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
            return false;
        if (this.homeState != other.homeState) return false;
        if (this.dailyInsight != null ? !this.dailyInsight.equals(other.dailyInsight) : other.dailyInsight != null)
            return false;
        if (this.tasks != null ? !this.tasks.equals(other.tasks) : other.tasks != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Covers exactly the four fields equals checks, so equal objects get equal hashes.
        hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        hashCode = hashCode * 31 + this.homeState;
        hashCode = hashCode * 31 + (this.dailyInsight != null ? this.dailyInsight.hashCode() : 0);
        hashCode = hashCode * 31 + (this.tasks != null ? this.tasks.hashCode() : 0);
        return hashCode;
    }
}
