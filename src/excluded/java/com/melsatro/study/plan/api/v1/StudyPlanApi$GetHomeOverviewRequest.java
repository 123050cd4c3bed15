package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import x60.b_2;

/**
 * ──────────────────────────────────────────────
 * GetHomeOverview —— 首页聚合
 * ──────────────────────────────────────────────
 */
@RpcKeep
public final class StudyPlanApi$GetHomeOverviewRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Only the common header is sent, under id 255 like every request in this set.
     */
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
        // Final class with Object as parent, so a non-matching type always yields false here.
        if (!(obj instanceof StudyPlanApi$GetHomeOverviewRequest)) return super.equals(obj);
        StudyPlanApi$GetHomeOverviewRequest other = (StudyPlanApi$GetHomeOverviewRequest) obj;
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // With a null baseReq the hash is 0.
        hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hashCode;
    }
}
