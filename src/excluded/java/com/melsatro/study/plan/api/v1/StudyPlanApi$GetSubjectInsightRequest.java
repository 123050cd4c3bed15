package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import x60.b_2;

/**
 * ──────────────────────────────────────────────
 * GetSubjectInsight —— 学科详情
 * ──────────────────────────────────────────────
 */
@RpcKeep
public final class StudyPlanApi$GetSubjectInsightRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Compared as an exact string; null and "" are different values.
     */
    @RpcFieldTag(id = 1)
    public String subjectId;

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
        // A non-matching type always yields false here.
        if (!(obj instanceof StudyPlanApi$GetSubjectInsightRequest)) return super.equals(obj);
        StudyPlanApi$GetSubjectInsightRequest other = (StudyPlanApi$GetSubjectInsightRequest) obj;
        if (this.subjectId != null ? !this.subjectId.equals(other.subjectId) : other.subjectId != null)
            return false;
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Example: subjectId "a" with a null baseReq hashes to 97*31 = 3007.
        hashCode = hashCode * 31 + (this.subjectId != null ? this.subjectId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hashCode;
    }
}
