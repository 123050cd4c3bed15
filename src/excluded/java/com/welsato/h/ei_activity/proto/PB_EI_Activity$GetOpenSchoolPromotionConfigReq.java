package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request carrying just the base request at tag 255. Equals and hashCode depend only on that
 * field.
 */
@RpcKeep
public final class PB_EI_Activity$GetOpenSchoolPromotionConfigReq implements Serializable, Cloneable {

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
        if (!(_other instanceof PB_EI_Activity$GetOpenSchoolPromotionConfigReq)) return super.equals(_other);
        PB_EI_Activity$GetOpenSchoolPromotionConfigReq _o = (PB_EI_Activity$GetOpenSchoolPromotionConfigReq) _other;
        if (baseReq != null ? !baseReq.equals(_o.baseReq) : _o.baseReq != null) return false;
        return true;
    }

    /**
     * Starts from 0 and adds the baseReq hash, so an instance with a null baseReq always hashes to
     * 0.
     */
    public int hashCode() {
        int _result = 0;
        _result += baseReq != null ? baseReq.hashCode() : 0;
        return _result;
    }
}
