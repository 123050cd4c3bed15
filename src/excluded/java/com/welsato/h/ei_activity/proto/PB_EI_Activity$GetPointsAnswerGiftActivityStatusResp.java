package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with a single int status aliased as "Status", plus the base response at tag 255.
 */
@RpcKeep
public final class PB_EI_Activity$GetPointsAnswerGiftActivityStatusResp implements Serializable, Cloneable {

    private final static long serialVersionUID = 0;

    /**
     * A plain int, so an instance whose status was never set reads as 0.
     */
    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 1
    )
    @NameAlias("Status")
    public int status;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(final Object _other) {
        if (_other == this) return true;
        if (!(_other instanceof PB_EI_Activity$GetPointsAnswerGiftActivityStatusResp)) return super.equals(_other);
        PB_EI_Activity$GetPointsAnswerGiftActivityStatusResp _o = (PB_EI_Activity$GetPointsAnswerGiftActivityStatusResp) _other;
        if (status != _o.status) return false;
        if (baseResp != null ? !baseResp.equals(_o.baseResp) : _o.baseResp != null) return false;
        return true;
    }

    /**
     * Mixes in status, then baseResp. For status 3 and a null baseResp the hash is 3*31 + 0 = 93.
     */
    public int hashCode() {
        int _result = 0;
        _result = _result * 31 + status;
        _result = _result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return _result;
    }
}
