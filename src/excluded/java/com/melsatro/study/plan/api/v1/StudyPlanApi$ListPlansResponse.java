package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import x60.b_2;

@RpcKeep
public final class StudyPlanApi$ListPlansResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Order matters in equals; a null list and an empty list are unequal.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<StudyPlanCommon$PlanBrief> plans;

    /**
     * Compared as an exact string; null and "" differ.
     */
    @RpcFieldTag(id = 3)
    public String nextCursor;

    @b_2("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow clone: the plans list and its elements are shared.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof StudyPlanApi$ListPlansResponse)) return super.equals(obj);
        StudyPlanApi$ListPlansResponse other = (StudyPlanApi$ListPlansResponse) obj;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
            return false;
        if (this.plans != null ? !this.plans.equals(other.plans) : other.plans != null)
            return false;
        if (this.nextCursor != null ? !this.nextCursor.equals(other.nextCursor) : other.nextCursor != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        // Covers the same three fields as equals, so equal responses hash equal.
        hashCode = hashCode * 31 + (this.plans != null ? this.plans.hashCode() : 0);
        hashCode = hashCode * 31 + (this.nextCursor != null ? this.nextCursor.hashCode() : 0);
        return hashCode;
    }
}
