package com.welsato.h.ei.community.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request for report reasons selected by an int reasonType. The base request sits at tag id 255.
 */
@RpcKeep
public final class PB_H_EI_COMMUNITY$GetReportReasonReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public int reasonType;
    @Override public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    @Override public boolean equals(Object value) {
        if (value == this) {
            return true;
        }
        // This falls back to identity, which is already false here, so null and other types never
        // match.
        if (!(value instanceof PB_H_EI_COMMUNITY$GetReportReasonReq)) {
            return super.equals(value);
        }
        PB_H_EI_COMMUNITY$GetReportReasonReq o = (PB_H_EI_COMMUNITY$GetReportReasonReq) value;
        if (this.reasonType != o.reasonType) {
            return false;
        }
        if (this.baseReq == null ? o.baseReq != this.baseReq : !this.baseReq.equals(o.baseReq)) {
            return false;
        }
            return true;
        }
    @Override public int hashCode() {
        int result = 0;
        // An int field enters the hash unchanged. reasonType 2 with a null baseReq gives 2*31 =
        // 62.
        result = result * 31 + this.reasonType;
        result = result * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
