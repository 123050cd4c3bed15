package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import x60.b_2;

@RpcKeep
public final class StudyPlanApi$GetTaskDetailResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 2)
    public StudyPlanCommon$TaskCard task;

    /**
     * Plain boolean; unset reads as false.
     */
    @RpcFieldTag(id = 3)
    public boolean readOnly;

    /**
     * components order matters in equals, and clone shares the list.
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public List<StudyPlanCommon$TaskComponentData> components;

    @b_2("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof StudyPlanApi$GetTaskDetailResponse)) return super.equals(obj);
        StudyPlanApi$GetTaskDetailResponse other = (StudyPlanApi$GetTaskDetailResponse) obj;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
            return false;
        if (this.task != null ? !this.task.equals(other.task) : other.task != null)
            return false;
        if (this.readOnly != other.readOnly) return false;
        if (this.components != null ? !this.components.equals(other.components) : other.components != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        hashCode = hashCode * 31 + (this.task != null ? this.task.hashCode() : 0);
        // Adds 1 or 0 instead of Boolean.hashCode's 1231/1237; only consistency with equals
        // matters.
        hashCode = hashCode * 31 + (this.readOnly ? 1 : 0);
        hashCode = hashCode * 31 + (this.components != null ? this.components.hashCode() : 0);
        return hashCode;
    }
}
