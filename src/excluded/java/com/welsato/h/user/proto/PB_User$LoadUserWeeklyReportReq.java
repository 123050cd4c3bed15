package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request for one weekly report, with reportId on tag 1 and the base request on tag 255.
 */
@RpcKeep
public final class PB_User$LoadUserWeeklyReportReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long reportId;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        Object copy = super.clone();
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_User$LoadUserWeeklyReportReq)) {
            return super.equals(obj);
        }
        PB_User$LoadUserWeeklyReportReq req = (PB_User$LoadUserWeeklyReportReq) obj;
        // reportId is a primitive, so it is compared by value before the nullable baseReq.
        if (this.reportId != req.reportId) {
            return false;
        }
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = req.baseReq;
        return !(baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq));
    }

    @Override
    public int hashCode() {
        long reportId = this.reportId;
        // The 64-bit id is folded into an int the same way Long.hashCode does it. For example,
        // reportId 0x1_00000002 gives 1 ^ 2 = 3.
        int result = 0 + ((int) (reportId ^ (reportId >>> 32)));
        int result2 = result * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        return result2 + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
