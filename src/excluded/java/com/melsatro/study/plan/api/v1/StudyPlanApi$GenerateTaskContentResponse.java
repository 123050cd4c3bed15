package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import x60.b_2;

@RpcKeep
public final class StudyPlanApi$GenerateTaskContentResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Id 2 carries the task; id 1 is not used by this message.
     */
    @RpcFieldTag(id = 2)
    public StudyPlanCommon$TaskCard task;

    @b_2("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy: the clone shares the same task and baseResp objects.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof StudyPlanApi$GenerateTaskContentResponse)) return super.equals(obj);
        StudyPlanApi$GenerateTaskContentResponse other = (StudyPlanApi$GenerateTaskContentResponse) obj;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
            return false;
        if (this.task != null ? !this.task.equals(other.task) : other.task != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Null fields add 0; the order differs from equals, which is harmless since the same
        // fields are covered.
        hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        hashCode = hashCode * 31 + (this.task != null ? this.task.hashCode() : 0);
        return hashCode;
    }
}
