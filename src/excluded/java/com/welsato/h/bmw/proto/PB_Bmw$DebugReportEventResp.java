package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * The only field is the header. Two responses with a null baseResp are equal and hash to 0.
 */
@RpcKeep
public final class PB_Bmw$DebugReportEventResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$DebugReportEventResp() {
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$DebugReportEventResp)) {
            // This falls back to identity, which is already false here.
            return super.equals(other);
        } else {
            PB_Bmw$DebugReportEventResp o = (PB_Bmw$DebugReportEventResp)other;
            PB_Base$BaseResp currBaseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = o.baseResp;
            if (currBaseResp != null) {
                if (!currBaseResp.equals(otherBaseResp)) {
                    return false;
                }
            } else if (otherBaseResp != null) {
                return false;
            }

            return true;
        }
    }

    /**
     * The copy is shallow: baseResp is shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The result is just baseResp.hashCode(), or 0 when baseResp is null.
     */
    public int hashCode() {
        int hashCode = 0;
        PB_Base$BaseResp currBaseResp = this.baseResp;
        hashCode = hashCode * 31 + (currBaseResp != null ? currBaseResp.hashCode() : 0);

        return hashCode;
    }
}
