package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import x60.b_2;

/**
 * ──────────────────────────────────────────────
 * GetInsightOverview —— 当日学习情况
 * ──────────────────────────────────────────────
 */
@RpcKeep
public final class StudyPlanApi$GetInsightOverviewRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * The only field; two requests are equal exactly when their baseReq objects are equal or both
     * null.
     */
    @b_2("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * Succeeds because the class implements Cloneable and is final; the declared exception is
     * never thrown here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof StudyPlanApi$GetInsightOverviewRequest)) return super.equals(obj);
        StudyPlanApi$GetInsightOverviewRequest other = (StudyPlanApi$GetInsightOverviewRequest) obj;
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hashCode;
    }
}
