package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import x60.b_2;

/**
 * 生成任务内容。
 */
@RpcKeep
public final class StudyPlanApi$GenerateTaskContentRequest implements Serializable, Cloneable {
    /**
     * Fixed at 0, so Java serialization never rejects a stream over a computed UID mismatch after
     * fields change.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Field ids are the wire identity; renumbering breaks peers that still use the old id.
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
        // Class is final and extends Object, so this fallback is identity and, after the check
        // above, always false.
        if (!(obj instanceof StudyPlanApi$GenerateTaskContentRequest)) return super.equals(obj);
        StudyPlanApi$GenerateTaskContentRequest other = (StudyPlanApi$GenerateTaskContentRequest) obj;
        if (this.taskId != null ? !this.taskId.equals(other.taskId) : other.taskId != null)
            return false;
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.taskId != null ? this.taskId.hashCode() : 0);
        hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hashCode;
    }
}
