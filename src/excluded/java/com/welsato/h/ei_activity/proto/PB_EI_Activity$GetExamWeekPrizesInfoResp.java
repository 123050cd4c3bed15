package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response for exam week prize info. email and baseResp are the only nullable fields. Both are
 * compared with equals and hash as 0 when null.
 */
@RpcKeep
public final class PB_EI_Activity$GetExamWeekPrizesInfoResp implements Serializable, Cloneable {

    private final static long serialVersionUID = 0;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 1
    )
    public boolean isJoinActivity;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 2
    )
    public long userID;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 3
    )
    public int examWeekPrizesType;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 4
    )
    public String email;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 5
    )
    public boolean isGrantTickets;

    @com.bytedance.rpc.annotation.RpcFieldTag(
            id = 6
    )
    public int grantTicketsNum;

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
        if (!(_other instanceof PB_EI_Activity$GetExamWeekPrizesInfoResp)) return super.equals(_other);
        PB_EI_Activity$GetExamWeekPrizesInfoResp _o = (PB_EI_Activity$GetExamWeekPrizesInfoResp) _other;
        if (isJoinActivity != _o.isJoinActivity) return false;
        if (userID != _o.userID) return false;
        if (examWeekPrizesType != _o.examWeekPrizesType) return false;
        // A null email equals only another null email.
        if (email != null ? !email.equals(_o.email) : _o.email != null) return false;
        if (isGrantTickets != _o.isGrantTickets) return false;
        if (grantTicketsNum != _o.grantTicketsNum) return false;
        if (baseResp != null ? !baseResp.equals(_o.baseResp) : _o.baseResp != null) return false;
        return true;
    }

    /**
     * Fields are mixed in declaration order with multiplier 31, so reordering lines changes the
     * hash. With isJoinActivity true and every other field zero or null, the result is 1*31^6 =
     * 887503681.
     */
    public int hashCode() {
        int _result = 0;
        _result = _result * 31 + (isJoinActivity ? 1 : 0);
        _result = _result * 31 + (int) (userID ^ (userID >>> 32));
        _result = _result * 31 + examWeekPrizesType;
        _result = _result * 31 + (email != null ? email.hashCode() : 0);
        _result = _result * 31 + (isGrantTickets ? 1 : 0);
        _result = _result * 31 + grantTicketsNum;
        _result = _result * 31 + (baseResp != null ? baseResp.hashCode() : 0);
        return _result;
    }
}
