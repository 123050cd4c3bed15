package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request carrying only the base request at tag 255. Clone shares that baseReq rather than copying
 * it.
 */
@RpcKeep
public final class PB_EI_Activity$GetThanksGivingActivityConfigReq implements Serializable, Cloneable {

    /**
     * Fixed at 0, so Java serialization does not derive a new identifier when fields change.
     */
    private final static long serialVersionUID = 0;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(final Object _other) {
        if (_other == this) return true;
        if (!(_other instanceof PB_EI_Activity$GetThanksGivingActivityConfigReq)) return super.equals(_other);
        PB_EI_Activity$GetThanksGivingActivityConfigReq _o = (PB_EI_Activity$GetThanksGivingActivityConfigReq) _other;
        if (baseReq != null ? !baseReq.equals(_o.baseReq) : _o.baseReq != null) return false;
        return true;
    }

    public int hashCode() {
        int _result = 0;
        _result += baseReq != null ? baseReq.hashCode() : 0;
        return _result;
    }
}
