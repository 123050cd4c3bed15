package com.melsatro.study.plan.api.v1;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import x60.b_2;

@RpcKeep
public final class StudyPlanApi$GetHomeActivityRequest implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * A primitive int, so an unset mode reads as 0 and cannot be told apart from an explicit 0.
     */
    @RpcFieldTag(id = 2)
    public int mode;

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
        if (!(obj instanceof StudyPlanApi$GetHomeActivityRequest)) return super.equals(obj);
        StudyPlanApi$GetHomeActivityRequest other = (StudyPlanApi$GetHomeActivityRequest) obj;
        if (this.mode != other.mode) return false;
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        // Ints feed in directly; e.g. mode 2 with a null baseReq gives (0*31+2)*31+0 = 62.
        hashCode = hashCode * 31 + this.mode;
        hashCode = hashCode * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hashCode;
    }
}
