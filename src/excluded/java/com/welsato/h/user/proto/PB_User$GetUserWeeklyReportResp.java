package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserWeeklyReport;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response wrapping one weekly report object and the base response. Either may be null.
 */
@RpcKeep
public final class PB_User$GetUserWeeklyReportResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(
            id = 1
    )
    public Model_User$UserWeeklyReport userWeeklyReport;
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_User$GetUserWeeklyReportResp() {
    }

    /**
     * Shallow copy, so the weekly report and baseResp objects are shared with the clone. Changes
     * made through one show in the other.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_User$GetUserWeeklyReportResp)) {
            return super.equals(o);
        } else {
            PB_User$GetUserWeeklyReportResp other = (PB_User$GetUserWeeklyReportResp)o;
            if (this.userWeeklyReport == null) {
                if (other.userWeeklyReport != null) {
                    return false;
                }
            } else if (!this.userWeeklyReport.equals(other.userWeeklyReport)) {
                return false;
            }

            if (this.baseResp == null) {
                if (other.baseResp != null) {
                    return false;
                }
            } else if (!this.baseResp.equals(other.baseResp)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        byte start = 0;
        // The report hash times 31 plus the baseResp hash. A null report with a baseResp hash of 5
        // gives 5.
        int result = start + (this.userWeeklyReport == null ? 0 : this.userWeeklyReport.hashCode());
        result = result * 31 + (this.baseResp == null ? 0 : this.baseResp.hashCode());
        return result;
    }
}
