package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response for the activity config with an activity URL. activityURL and baseResp may be null.
 * Equals treats two nulls as equal, and hashCode adds 0 for them.
 */
@RpcKeep
public final class PB_EI_Activity$GetGoPuffActivityConfigResp implements Serializable, Cloneable {

    private final static long serialVersionUID = 0;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 1
    )
    public long activityStart;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 2
    )
    public long activityEnd;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 3
    )
    public boolean isEfficient;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 4
    )
    public String activityURL;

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
        if (!(_other instanceof PB_EI_Activity$GetGoPuffActivityConfigResp)) return super.equals(_other);
        PB_EI_Activity$GetGoPuffActivityConfigResp _o = (PB_EI_Activity$GetGoPuffActivityConfigResp) _other;
        if (activityStart != _o.activityStart) return false;
        if (activityEnd != _o.activityEnd) return false;
        if (isEfficient != _o.isEfficient) return false;
        if (activityURL != null ? !activityURL.equals(_o.activityURL) : _o.activityURL != null) return false;
        if (baseResp != null ? !baseResp.equals(_o.baseResp) : _o.baseResp != null) return false;
        return true;
    }

    /**
     * Each step multiplies by 31 before adding the next field. With activityStart 2, activityEnd 3
     * and everything else false or null, the steps give 2, 65, 2015, 62465 and 1936415.
     */
    public int hashCode() {
        int _result = 0;
        _result = _result * 31 + (int) (activityStart ^ (activityStart >>> 32));
        _result = _result * 31 + (int) (activityEnd ^ (activityEnd >>> 32));
        _result = _result * 31 + (isEfficient ? 1 : 0);
        _result = _result * 31 + (activityURL != null ? activityURL.hashCode() : 0);
        _result = _result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return _result;
    }
}
