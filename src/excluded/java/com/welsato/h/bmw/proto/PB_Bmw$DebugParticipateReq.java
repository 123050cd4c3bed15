package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

/**
 * All six fields take part in equals and hashCode. A new field must be added to both, or equal
 * objects may hash differently.
 */
@RpcKeep
public final class PB_Bmw$DebugParticipateReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @RpcFieldTag(id = 1)
    public String activityId;

    @RpcFieldTag(id = 2)
    public Model_Bmw$ActivityRequestComm reqComm;

    /**
     * This is a primitive flag, so an unset value reads false. A dry run and a real run never
     * compare equal.
     */
    @RpcFieldTag(id = 3)
    public boolean dryRun;

    @RpcFieldTag(id = 4)
    public String customVars;

    /**
     * Map.equals ignores entry order: two maps are equal when they hold the same keys mapped to
     * equal values. Ids 5 to 9 are unused here.
     */
    @RpcFieldTag(id = 10)
    public Map<String, Model_Bmw$ActivityCompOpt> compOpts;

    public PB_Bmw$DebugParticipateReq() {
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$DebugParticipateReq)) {
            return super.equals(other);
        } else {
            PB_Bmw$DebugParticipateReq o = (PB_Bmw$DebugParticipateReq)other;
            String currActivityId = this.activityId;
            String otherActivityId = o.activityId;
            if (currActivityId != null) {
                if (!currActivityId.equals(otherActivityId)) {
                    return false;
                }
            } else if (otherActivityId != null) {
                return false;
            }

            Model_Bmw$ActivityRequestComm currReqComm = this.reqComm;
            Model_Bmw$ActivityRequestComm otherReqComm = o.reqComm;
            if (currReqComm != null) {
                if (!currReqComm.equals(otherReqComm)) {
                    return false;
                }
            } else if (otherReqComm != null) {
                return false;
            }

            // The primitive check sits between the reference checks. Any order works as long as
            // every field is checked.
            if (this.dryRun != o.dryRun) {
                return false;
            } else {
                String currCustomVars = this.customVars;
                String otherCustomVars = o.customVars;
                if (currCustomVars != null) {
                    if (!currCustomVars.equals(otherCustomVars)) {
                        return false;
                    }
                } else if (otherCustomVars != null) {
                    return false;
                }

                Map<String, Model_Bmw$ActivityCompOpt> currCompOpts = this.compOpts;
                Map<String, Model_Bmw$ActivityCompOpt> otherCompOpts = o.compOpts;
                if (currCompOpts != null) {
                    if (!currCompOpts.equals(otherCompOpts)) {
                        return false;
                    }
                } else if (otherCompOpts != null) {
                    return false;
                }

                PB_Base$BaseReq currBaseReq = this.baseReq;
                PB_Base$BaseReq otherBaseReq = o.baseReq;
                if (currBaseReq != null) {
                    if (!currBaseReq.equals(otherBaseReq)) {
                        return false;
                    }
                } else if (otherBaseReq != null) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * The copy is shallow: compOpts, reqComm and baseReq are shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int hashCode() {
        int hashCode = 0;
        String currActivityId = this.activityId;
        hashCode = hashCode * 31 + (currActivityId != null ? currActivityId.hashCode() : 0);

        Model_Bmw$ActivityRequestComm currReqComm = this.reqComm;
        hashCode = hashCode * 31 + (currReqComm != null ? currReqComm.hashCode() : 0);

        // A boolean folds in as 1 or 0. With dryRun true and every reference null, the result is
        // 1*31*31*31 = 29791.
        hashCode = hashCode * 31 + (this.dryRun ? 1 : 0);
        String currCustomVars = this.customVars;
        hashCode = hashCode * 31 + (currCustomVars != null ? currCustomVars.hashCode() : 0);

        Map<String, Model_Bmw$ActivityCompOpt> currCompOpts = this.compOpts;
        // A map hash is the sum of its entry hashes, so it does not depend on iteration order. An
        // empty map adds 0, the same as null, although the two are not equal.
        hashCode = hashCode * 31 + (currCompOpts != null ? currCompOpts.hashCode() : 0);

        PB_Base$BaseReq currBaseReq = this.baseReq;
        hashCode = hashCode * 31 + (currBaseReq != null ? currBaseReq.hashCode() : 0);

        return hashCode;
    }
}
