package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserWeeklyReport;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Field identity comes from the RpcFieldTag ids, not from declaration order. The body fields use
 * ids 1 to 3, and baseResp sits apart at 255.
 */
@RpcKeep
public final class PB_User$ScanUserWeeklyReportResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1)
    public boolean hasMore;

    @RpcFieldTag(id = 2)
    public long newCursor;

    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_User$UserWeeklyReport> userWeeklyReports;

    /**
     * This is a shallow copy, so the clone shares the same userWeeklyReports list and baseResp
     * object with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // For any other type this reaches Object.equals, which is identity and already failed
        // above, so the result is false.
        if (!(obj instanceof PB_User$ScanUserWeeklyReportResp)) {
            return super.equals(obj);
        }
        PB_User$ScanUserWeeklyReportResp other = (PB_User$ScanUserWeeklyReportResp) obj;
        if (this.hasMore != other.hasMore || this.newCursor != other.newCursor) {
            return false;
        }
        List<Model_User$UserWeeklyReport> list = this.userWeeklyReports;
        if (list != null) {
            if (!list.equals(other.userWeeklyReports)) {
                return false;
            }
        } else if (other.userWeeklyReports != null) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        if (baseResp != null) {
            if (!baseResp.equals(otherBaseResp)) {
                return false;
            }
        } else if (otherBaseResp != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int baseRespHash;
        int hasMoreHash = this.hasMore ? 1 : 0;
        // Folds the 64-bit cursor into an int the same way Long.hashCode does. For example,
        // hasMore true and newCursor 5 give 31 + 5 = 36; with a null list and baseResp the result
        // is 36 * 31 * 31 = 34596.
        int i = ((hasMoreHash + 0) * 31) + ((int) (this.newCursor ^ (this.newCursor >>> 32)));
        List<Model_User$UserWeeklyReport> list = this.userWeeklyReports;
        int listResult = ((i * 31) + (list == null ? 0 : list.hashCode())) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        if (baseResp != null) {
            baseRespHash = baseResp.hashCode();
        } else {
            baseRespHash = 0;
        }
        return listResult + baseRespHash;
    }
}
