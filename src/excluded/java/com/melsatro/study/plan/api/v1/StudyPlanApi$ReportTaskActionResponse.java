package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import x60.b_2;

@RpcKeep
public final class StudyPlanApi$ReportTaskActionResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 2)
    public int status;

    @RpcFieldTag(id = 3)
    public float progress;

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
        if (!(obj instanceof StudyPlanApi$ReportTaskActionResponse)) return super.equals(obj);
        StudyPlanApi$ReportTaskActionResponse other = (StudyPlanApi$ReportTaskActionResponse) obj;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
            return false;
        if (this.status != other.status) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==.
        if (Float.compare(this.progress, other.progress) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        hashCode = hashCode * 31 + this.status;
        // -0.0f == 0.0f, so both hash 0 though equals tells them apart, which is allowed; every
        // NaN maps to one bit pattern, matching equals.
        hashCode = hashCode * 31 + (this.progress != 0.0f ? Float.floatToIntBits(this.progress) : 0);
        return hashCode;
    }
}
