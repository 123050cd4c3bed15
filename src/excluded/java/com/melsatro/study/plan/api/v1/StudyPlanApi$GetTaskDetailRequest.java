package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import x60.b_2;

/**
 * ══════════════════════════════════════════════════════════════
 * 任务详情
 * ══════════════════════════════════════════════════════════════
 */
@RpcKeep
public final class StudyPlanApi$GetTaskDetailRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * The only lookup key; a null taskId compares equal only to another null.
     */
    @RpcFieldTag(id = 1)
    public String taskId;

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
        if (!(obj instanceof StudyPlanApi$GetTaskDetailRequest)) return super.equals(obj);
        StudyPlanApi$GetTaskDetailRequest other = (StudyPlanApi$GetTaskDetailRequest) obj;
        if (this.taskId != null ? !this.taskId.equals(other.taskId) : other.taskId != null)
            return false;
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Example: taskId "a" with a null baseReq hashes to 97*31 = 3007.
        hashCode = hashCode * 31 + (this.taskId != null ? this.taskId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hashCode;
    }
}
