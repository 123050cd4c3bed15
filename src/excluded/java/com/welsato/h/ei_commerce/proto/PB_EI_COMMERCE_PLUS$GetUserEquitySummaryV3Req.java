package com.welsato.h.ei_commerce.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * The RpcFieldTag ids act as field numbers. An id must stay fixed once it is in use, and it must
 * not be reused for another field.
 */
@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Req implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String triggerActivityCode;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * This is a shallow copy from Object.clone, so the copy shares the same baseReq instance.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Req)) {
            return super.equals(o);
        }
        PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Req other = (PB_EI_COMMERCE_PLUS$GetUserEquitySummaryV3Req) o;
        if (this.triggerActivityCode != null ? !this.triggerActivityCode.equals(other.triggerActivityCode) : other.triggerActivityCode != null) {
            return false;
        }
        if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null) {
            return false;
        }
        return true;
    }

    /**
     * If both fields are null the hash is 0. Otherwise it is 31 * hash(triggerActivityCode) +
     * hash(baseReq).
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.triggerActivityCode != null ? this.triggerActivityCode.hashCode() : 0);
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
