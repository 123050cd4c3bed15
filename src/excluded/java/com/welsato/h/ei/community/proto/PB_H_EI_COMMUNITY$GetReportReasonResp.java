package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Report reasons, kept in list order, plus the base response.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$GetReportReasonResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<PB_H_EI_COMMUNITY$reportReasonItem> reason;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    /**
     * Shallow copy: the reason list is shared, so adding to one list adds to both.
     */
    @Override public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override public boolean equals(Object value) {
        if (value == this) {
            return true;
        }
        if (!(value instanceof PB_H_EI_COMMUNITY$GetReportReasonResp)) {
            return super.equals(value);
        }
        PB_H_EI_COMMUNITY$GetReportReasonResp o = (PB_H_EI_COMMUNITY$GetReportReasonResp) value;
        // Two null lists are equal, but a null list and an empty list are not.
        if (this.reason == null ? o.reason != this.reason : !this.reason.equals(o.reason)) {
            return false;
        }
        if (this.baseResp == null ? o.baseResp != this.baseResp : !this.baseResp.equals(o.baseResp)) {
            return false;
    }
        return true;
    }

    @Override public int hashCode() {
        int result = 0;
        // A null list adds 0, while an empty list adds List.hashCode's 1. Null and empty therefore
        // hash differently, which matches equals.
        result = result * 31 + (this.reason == null ? 0 : this.reason.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
