package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import x60.b_2;

/**
 * ──────────────────────────────────────────────
 * GetPlanDetail —— 计划详情
 * ──────────────────────────────────────────────
 */
@RpcKeep
public final class StudyPlanApi$GetPlanDetailRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String planId;

    /**
     * Dates are opaque strings here; equals matches them character for character, with no parsing
     * or range check.
     */
    @RpcFieldTag(id = 2)
    public String startDate;

    /**
     * No ordering between startDate and endDate is enforced in this class.
     */
    @RpcFieldTag(id = 3)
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
        // Non-matching types always compare false; the class is final with Object as parent.
        if (!(obj instanceof StudyPlanApi$GetPlanDetailRequest)) return super.equals(obj);
        StudyPlanApi$GetPlanDetailRequest other = (StudyPlanApi$GetPlanDetailRequest) obj;
        if (this.planId != null ? !this.planId.equals(other.planId) : other.planId != null)
            return false;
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
        // Each null contributes 0, so a request with all four fields null hashes to 0.
        hashCode = hashCode * 31 + (this.planId != null ? this.planId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.startDate != null ? this.startDate.hashCode() : 0);
        hashCode = hashCode * 31 + (this.endDate != null ? this.endDate.hashCode() : 0);
        hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hashCode;
    }
}
