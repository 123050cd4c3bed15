package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request envelope carrying only the shared base request under tag 255. Clone is shallow, so a
 * copy shares the same baseReq object.
 */
@RpcKeep
public final class PB_EI_Activity$GetExamWeekActivityConfigReq implements Serializable, Cloneable {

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
     * Any other type falls through to Object.equals, which compares identity and so returns false
     * here.
     */
    public boolean equals(final Object _other) {
        if (_other == this) return true;
        if (!(_other instanceof PB_EI_Activity$GetExamWeekActivityConfigReq)) return super.equals(_other);
        PB_EI_Activity$GetExamWeekActivityConfigReq _o = (PB_EI_Activity$GetExamWeekActivityConfigReq) _other;
        if (baseReq != null ? !baseReq.equals(_o.baseReq) : _o.baseReq != null) return false;
        return true;
    }

    public int hashCode() {
        int _result = 0;
        _result += baseReq != null ? baseReq.hashCode() : 0;
        return _result;
    }
}
