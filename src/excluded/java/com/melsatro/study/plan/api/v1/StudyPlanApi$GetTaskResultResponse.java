package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import x60.b_2;

@RpcKeep
public final class StudyPlanApi$GetTaskResultResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Plain int with no named values in this class; unset reads as 0.
     */
    @RpcFieldTag(id = 1)
    public int status;

    @RpcFieldTag(id = 2)
    public StudyPlanCommon$TaskResult result;

    @RpcFieldTag(id = 3)
    public StudyPlanCommon$CheckinData checkin;

    /**
     * Ids 5 to 254 are unused here; existing ids must keep their numbers.
     */
    @RpcFieldTag(id = 4)
    public String planId;

    @b_2("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow clone: result, checkin and baseResp are shared.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof StudyPlanApi$GetTaskResultResponse)) return super.equals(obj);
        StudyPlanApi$GetTaskResultResponse other = (StudyPlanApi$GetTaskResultResponse) obj;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
            return false;
        if (this.status != other.status) return false;
        if (this.result != null ? !this.result.equals(other.result) : other.result != null)
            return false;
        if (this.checkin != null ? !this.checkin.equals(other.checkin) : other.checkin != null)
            return false;
        if (this.planId != null ? !this.planId.equals(other.planId) : other.planId != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        // status feeds in directly; all other fields null and status 1 gives 1*31*31*31 = 29791.
        hashCode = hashCode * 31 + this.status;
        hashCode = hashCode * 31 + (this.result != null ? this.result.hashCode() : 0);
        hashCode = hashCode * 31 + (this.checkin != null ? this.checkin.hashCode() : 0);
        hashCode = hashCode * 31 + (this.planId != null ? this.planId.hashCode() : 0);
        return hashCode;
    }
}
