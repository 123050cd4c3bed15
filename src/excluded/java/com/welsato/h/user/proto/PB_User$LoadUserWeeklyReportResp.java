package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_user.proto.Model_User$UserWeeklyReport;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with the weekly report on tag 1 and the base response on tag 255.
 */
@RpcKeep
public final class PB_User$LoadUserWeeklyReportResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_User$UserWeeklyReport userWeeklyReport;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy. The clone shares the same report and baseResp objects, so
        // changing one of them through the clone also changes the original.
        Object objClone = super.clone();
        return objClone;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // For null or any other type this falls through to Object.equals. Since obj is not this,
        // that returns false.
        if (!(obj instanceof PB_User$LoadUserWeeklyReportResp)) {
            return super.equals(obj);
        }
        PB_User$LoadUserWeeklyReportResp resp = (PB_User$LoadUserWeeklyReportResp) obj;
        Model_User$UserWeeklyReport report = this.userWeeklyReport;
        Model_User$UserWeeklyReport otherReport = resp.userWeeklyReport;
        if (report == null ? otherReport != null : !report.equals(otherReport)) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = resp.baseResp;
        return !(baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp));
    }

    @Override
    public int hashCode() {
        Model_User$UserWeeklyReport report = this.userWeeklyReport;
        int result = 0 + (report != null ? report.hashCode() : 0);
        // The report hash is multiplied by 31 before baseResp is added, so swapping the two hashes
        // changes the result.
        int result2 = result * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return result2 + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
