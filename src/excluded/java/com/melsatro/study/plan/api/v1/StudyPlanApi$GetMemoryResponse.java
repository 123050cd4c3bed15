package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import x60.b_2;

@RpcKeep
public final class StudyPlanApi$GetMemoryResponse implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Compared with String.equals, so any difference in case or whitespace makes responses
     * unequal.
     */
    @RpcFieldTag(id = 1)
    public String memory;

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
        if (!(obj instanceof StudyPlanApi$GetMemoryResponse)) return super.equals(obj);
        StudyPlanApi$GetMemoryResponse other = (StudyPlanApi$GetMemoryResponse) obj;
        if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)
            return false;
        if (this.memory != null ? !this.memory.equals(other.memory) : other.memory != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = hashCode * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        // Example: null baseResp and memory "a" give (0*31+0)*31+97 = 97.
        hashCode = hashCode * 31 + (this.memory != null ? this.memory.hashCode() : 0);
        return hashCode;
    }
}
