package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with no payload field, so equality and hash rest only on baseReq.
 */
@RpcKeep
public final class PB_User$GetUserWeeklyReportReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_User$GetUserWeeklyReportReq() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_User$GetUserWeeklyReportReq)) {
            // For any other type identity was already ruled out, so Object.equals gives false.
            return super.equals(o);
        } else {
            PB_User$GetUserWeeklyReportReq other = (PB_User$GetUserWeeklyReportReq)o;
            if (this.baseReq == null) {
                if (other.baseReq != null) {
                    return false;
                }
            } else if (!this.baseReq.equals(other.baseReq)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        byte start = 0;
        // The hash is 0 when baseReq is null, otherwise baseReq's own hash.
        int result = start + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return result;
    }
}
