package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with only the base request under tag 255. Clone copies the reference, not the baseReq
 * object.
 */
@RpcKeep
public final class PB_EI_Activity$GetExamWeekPrizesInfoReq implements Serializable, Cloneable {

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
        if (!(_other instanceof PB_EI_Activity$GetExamWeekPrizesInfoReq)) return super.equals(_other);
        PB_EI_Activity$GetExamWeekPrizesInfoReq _o = (PB_EI_Activity$GetExamWeekPrizesInfoReq) _other;
        if (baseReq != null ? !baseReq.equals(_o.baseReq) : _o.baseReq != null) return false;
        return true;
    }

    /**
     * A null baseReq hashes to 0, matching equals, which treats two null baseReq values as equal.
     */
    public int hashCode() {
        int _result = 0;
        _result += baseReq != null ? baseReq.hashCode() : 0;
        return _result;
    }
}
