package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response for the exam week activity config. Equals and hashCode cover all six fields, so a new
 * field must be added to both.
 */
@RpcKeep
public final class PB_EI_Activity$GetExamWeekActivityConfigResp implements Serializable, Cloneable {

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
    @NameAlias("prizes_ticket_num_plus")
    public int prizesTicketNumPlus;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 5
    )
    @NameAlias("prizes_ticket_num_un_plus")
    public int prizesTicketNumUnPlus;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Two null baseResp values count as equal. A non-matching type falls back to Object.equals,
     * which is identity.
     */
    public boolean equals(final Object _other) {
        if (_other == this) return true;
        if (!(_other instanceof PB_EI_Activity$GetExamWeekActivityConfigResp)) return super.equals(_other);
        PB_EI_Activity$GetExamWeekActivityConfigResp _o = (PB_EI_Activity$GetExamWeekActivityConfigResp) _other;
        if (activityStart != _o.activityStart) return false;
        if (activityEnd != _o.activityEnd) return false;
        if (isEfficient != _o.isEfficient) return false;
        if (prizesTicketNumPlus != _o.prizesTicketNumPlus) return false;
        if (prizesTicketNumUnPlus != _o.prizesTicketNumUnPlus) return false;
        if (baseResp != null ? !baseResp.equals(_o.baseResp) : _o.baseResp != null) return false;
        return true;
    }

    public int hashCode() {
        int _result = 0;
        // Folds the long into an int the same way Long.hashCode does. For 4294967297 (2^32+1) the
        // high and low halves are both 1 and cancel to 0.
        _result = _result * 31 + (int) (activityStart ^ (activityStart >>> 32));
        _result = _result * 31 + (int) (activityEnd ^ (activityEnd >>> 32));
        _result = _result * 31 + (isEfficient ? 1 : 0);
        _result = _result * 31 + (int) prizesTicketNumPlus;
        _result = _result * 31 + (int) prizesTicketNumUnPlus;
        _result = _result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return _result;
    }
}
