package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import x60.b_2;

/**
 * ──────────────────────────────────────────────
 * GetMemory —— 学习记忆
 * ──────────────────────────────────────────────
 */
@RpcKeep
public final class StudyPlanApi$GetMemoryRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Carries only the shared header under id 255; a new parameter needs a new, unused id.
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
        // A non-matching type falls through to Object.equals, which returns false since identity
        // was already checked.
        if (!(obj instanceof StudyPlanApi$GetMemoryRequest)) return super.equals(obj);
        StudyPlanApi$GetMemoryRequest other = (StudyPlanApi$GetMemoryRequest) obj;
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
