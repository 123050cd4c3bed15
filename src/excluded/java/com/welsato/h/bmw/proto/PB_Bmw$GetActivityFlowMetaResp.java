package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Public mutable fields drive hashCode, so mutating an instance stored as a hash key loses it.
 */
@RpcKeep
public final class PB_Bmw$GetActivityFlowMetaResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public Model_Bmw$ActivityFlowMeta flowMeta;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null or another type: Object.equals is identity, already failed, so the result is false.
        if (!(o instanceof PB_Bmw$GetActivityFlowMetaResp)) {
            return super.equals(o);
        }
        PB_Bmw$GetActivityFlowMetaResp other = (PB_Bmw$GetActivityFlowMetaResp) o;
        // A null flowMeta equals only null. Otherwise the comparison goes to flowMeta.equals.
        if (this.flowMeta == null) {
            if ((other.flowMeta != null)) {
                return false;
            }
        } else {
            if (((!this.flowMeta.equals(other.flowMeta)))) {
                return false;
            }
        }
        if (this.baseResp == null) {
            if ((other.baseResp != null)) {
                return false;
            }
        } else {
            if (((!this.baseResp.equals(other.baseResp)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shallow copy. The clone shares flowMeta and baseResp with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + ((this.flowMeta == null) ? 0 : this.flowMeta.hashCode());
        result = result * 31 + ((this.baseResp == null) ? 0 : this.baseResp.hashCode());
        return result;
    }
}
