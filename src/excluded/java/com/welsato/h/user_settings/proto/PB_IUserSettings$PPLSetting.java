package com.welsato.h.user_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Two settings are equal only when all five fields match, and hashCode folds the same five fields
 * in the same order.
 */
@RpcKeep
public final class PB_IUserSettings$PPLSetting implements Serializable, Cloneable {
    /**
     * Changing this value stops previously serialized instances from being read back.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public boolean hasClaimed;

    @RpcFieldTag(id = 2)
    public int advanceModelTicketCount;

    @RpcFieldTag(id = 3)
    public int limitedAMTrialState;

    @RpcFieldTag(id = 4)
    public int limitedAMTrialCycle;

    @RpcFieldTag(id = 5)
    public int limitedAMTrialCycleCount;

    /**
     * This is a shallow copy, but with only primitive fields the copy shares no state with the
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
        } else if (!(obj instanceof PB_IUserSettings$PPLSetting)) {
            return super.equals(obj);
        } else {
            PB_IUserSettings$PPLSetting other = (PB_IUserSettings$PPLSetting)obj;
            if (this.hasClaimed != other.hasClaimed) {
                return false;
            } else if (this.advanceModelTicketCount != other.advanceModelTicketCount) {
                return false;
            } else if (this.limitedAMTrialState != other.limitedAMTrialState) {
                return false;
            } else if (this.limitedAMTrialCycle != other.limitedAMTrialCycle) {
                return false;
            } else {
                return this.limitedAMTrialCycleCount == other.limitedAMTrialCycleCount;
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Example: hasClaimed true with every count 0 gives 1*31^4 = 923521.
        hash = hash * 31 + (this.hasClaimed ? 1 : 0);
        hash = hash * 31 + this.advanceModelTicketCount;
        hash = hash * 31 + this.limitedAMTrialState;
        hash = hash * 31 + this.limitedAMTrialCycle;
        hash = hash * 31 + this.limitedAMTrialCycleCount;
        return hash;
    }
}
