package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Final, so the instanceof test in equals only ever admits this exact class, which keeps equals
 * symmetric.
 */
@RpcKeep
public final class PB_EI_Activity$GetThanksGivingActivityConfigResp implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public String activityCode;
    @RpcFieldTag(id = 2)
    public String activityName;
    @RpcFieldTag(id = 3)
    public int activityStatus;
    @RpcFieldTag(id = 4)
    public long activityStart;
    @RpcFieldTag(id = 5)
    public long activityEnd;
    @RpcFieldTag(id = 6)
    public boolean showActivityBanner;
    @RpcFieldTag(id = 7)
    @NameAlias("PackageID")
    public String packageID;
    @RpcFieldTag(id = 8)
    @NameAlias("PackageIDDesc")
    public String packageIDDesc;
    @RpcFieldTag(id = 9)
    @NameAlias("RewardTicketNum")
    public long rewardTicketNum;
    @RpcFieldTag(id = 10)
    public int joinActivityStatus;


    /**
     * Object.clone copies field by field, so a clone shares the same baseResp instance with the
     * original.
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
        // For any other type super.equals is the identity check, already failed above, so this
        // yields false.
        if (!(obj instanceof PB_EI_Activity$GetThanksGivingActivityConfigResp)) {
            return super.equals(obj);
        }
        PB_EI_Activity$GetThanksGivingActivityConfigResp that = (PB_EI_Activity$GetThanksGivingActivityConfigResp) obj;

        if (this.activityCode == null ? that.activityCode != null : !this.activityCode.equals(that.activityCode)) {
            return false;
        }

        if (this.activityName == null ? that.activityName != null : !this.activityName.equals(that.activityName)) {
            return false;
        }

        if (this.activityStatus != that.activityStatus) {
            return false;
        }

        if (this.activityStart != that.activityStart) {
            return false;
        }

        if (this.activityEnd != that.activityEnd) {
            return false;
        }

        if (this.showActivityBanner != that.showActivityBanner) {
            return false;
        }

        if (this.packageID == null ? that.packageID != null : !this.packageID.equals(that.packageID)) {
            return false;
        }

        if (this.packageIDDesc == null ? that.packageIDDesc != null : !this.packageIDDesc.equals(that.packageIDDesc)) {
            return false;
        }

        if (this.rewardTicketNum != that.rewardTicketNum) {
            return false;
        }

        if (this.joinActivityStatus != that.joinActivityStatus) {
            return false;
        }

        // baseResp is declared first but compared last; the order in equals and hashCode, not the
        // declaration order, decides the hash.
        if (this.baseResp == null ? that.baseResp != null : !this.baseResp.equals(that.baseResp)) {
            return false;
        }

        return true;
    }

    /**
     * Must read the same fields as equals, or equal messages could hash apart. An all-null,
     * all-zero message hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (activityCode != null ? activityCode.hashCode() : 0);
        result = 31 * result + (activityName != null ? activityName.hashCode() : 0);
        result = 31 * result + (int) activityStatus;
        // Folds the long into an int: activityStart = 0x100000001 gives 0x100000001 ^ 0x1 =
        // 0x100000000, whose low 32 bits are 0.
        result = 31 * result + (int) (activityStart ^ (activityStart >>> 32));
        result = 31 * result + (int) (activityEnd ^ (activityEnd >>> 32));
        // A true flag adds 1, a false one adds 0.
        result = 31 * result + (showActivityBanner ? 1 : 0);
        result = 31 * result + (packageID != null ? packageID.hashCode() : 0);
        result = 31 * result + (packageIDDesc != null ? packageIDDesc.hashCode() : 0);
        result = 31 * result + (int) (rewardTicketNum ^ (rewardTicketNum >>> 32));
        result = 31 * result + (int) joinActivityStatus;
        result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }

}
