package com.welsato.h.feedback.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality and hash depend only on baseResp. Two instances with null baseResp are equal and both
 * hash to 0.
 */
@RpcKeep
public final class PB_Feedback$ErrorReportResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;


    /**
     * Shallow copy. The clone shares baseResp with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        PB_Feedback$ErrorReportResp clone = (PB_Feedback$ErrorReportResp) super.clone();
        return clone;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other type falls through to identity and so compares unequal.
        if (!(obj instanceof PB_Feedback$ErrorReportResp)) {
            return super.equals(obj);
        }

        boolean equal = false;
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = ((PB_Feedback$ErrorReportResp) obj).baseResp;
        if (baseResp != null ? baseResp.equals(otherBaseResp) : otherBaseResp == null) {
            equal = true;
        }
        return equal;
    }

    public int hashCode() {
        PB_Base$BaseResp baseResp = this.baseResp;
        return 0 + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
