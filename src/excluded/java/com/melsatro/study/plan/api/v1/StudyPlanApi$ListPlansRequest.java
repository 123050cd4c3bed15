package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import x60.b_2;

/**
 * ══════════════════════════════════════════════════════════════
 * 计划列表
 * ══════════════════════════════════════════════════════════════
 */
@RpcKeep
public final class StudyPlanApi$ListPlansRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * null and "" are distinct values in equals.
     */
    @RpcFieldTag(id = 1)
    public String cursor;

    /**
     * Plain int; unset reads as 0, and no range is checked here.
     */
    @RpcFieldTag(id = 2)
    public int pageSize;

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
        if (!(obj instanceof StudyPlanApi$ListPlansRequest)) return super.equals(obj);
        StudyPlanApi$ListPlansRequest other = (StudyPlanApi$ListPlansRequest) obj;
        if (this.cursor != null ? !this.cursor.equals(other.cursor) : other.cursor != null)
            return false;
        if (this.pageSize != other.pageSize) return false;
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.cursor != null ? this.cursor.hashCode() : 0);
        // Example: cursor null, pageSize 20, baseReq null gives (0*31+20)*31+0 = 620.
        hashCode = hashCode * 31 + this.pageSize;
        hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hashCode;
    }
}
