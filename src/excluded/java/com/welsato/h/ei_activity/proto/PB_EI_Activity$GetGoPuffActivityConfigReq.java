package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request whose only content is the base request at tag 255. Cloning is shallow, so changing
 * fields of a cloned baseReq changes the original too.
 */
@RpcKeep
public final class PB_EI_Activity$GetGoPuffActivityConfigReq implements Serializable, Cloneable {

    private final static long serialVersionUID = 0;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Identity short-circuits first. Objects of any other class end in Object.equals and compare
     * unequal.
     */
    public boolean equals(final Object _other) {
        if (_other == this) return true;
        if (!(_other instanceof PB_EI_Activity$GetGoPuffActivityConfigReq)) return super.equals(_other);
        PB_EI_Activity$GetGoPuffActivityConfigReq _o = (PB_EI_Activity$GetGoPuffActivityConfigReq) _other;
        if (baseReq != null ? !baseReq.equals(_o.baseReq) : _o.baseReq != null) return false;
        return true;
    }

    public int hashCode() {
        int _result = 0;
        _result += baseReq != null ? baseReq.hashCode() : 0;
        return _result;
    }
}
