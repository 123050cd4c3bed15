package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import x60.b_2;

@RpcKeep
public final class StudyPlanApi$GetScheduleRangeRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Same date pair as GetPlanDetailRequest but without planId; the strings are kept exactly as
     * given.
     */
    @RpcFieldTag(id = 1)
    public String startDate;

    @RpcFieldTag(id = 2)
    public String endDate;

    @b_2("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        // A non-matching type always yields false, since identity was already checked.
        if (!(obj instanceof StudyPlanApi$GetScheduleRangeRequest)) return super.equals(obj);
        StudyPlanApi$GetScheduleRangeRequest other = (StudyPlanApi$GetScheduleRangeRequest) obj;
        if (this.startDate != null ? !this.startDate.equals(other.startDate) : other.startDate != null)
            return false;
        if (this.endDate != null ? !this.endDate.equals(other.endDate) : other.endDate != null)
            return false;
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Swapping the two dates changes the hash, because the earlier field is weighted by an
        // extra factor of 31.
        hashCode = hashCode * 31 + (this.startDate != null ? this.startDate.hashCode() : 0);
        hashCode = hashCode * 31 + (this.endDate != null ? this.endDate.hashCode() : 0);
        hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hashCode;
    }
}
