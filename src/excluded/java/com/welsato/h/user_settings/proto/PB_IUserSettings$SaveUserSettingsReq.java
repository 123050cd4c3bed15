package com.welsato.h.user_settings.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality requires all five setting fields and baseReq to match. The int flags compare as plain
 * numbers, with no range check.
 */
@RpcKeep
public final class PB_IUserSettings$SaveUserSettingsReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int isAppRated;

    @RpcFieldTag(id = 2)
    public int applyPersonalAd;

    @RpcFieldTag(id = 3)
    public int agreeAgePlus;

    @RpcFieldTag(id = 4)
    public int unlockSearchBubble;

    @RpcFieldTag(id = 5)
    @NameAlias("GradeKey")
    public long gradeKey;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_IUserSettings$SaveUserSettingsReq)) {
            return super.equals(obj);
        } else {
            PB_IUserSettings$SaveUserSettingsReq other = (PB_IUserSettings$SaveUserSettingsReq)obj;
            if (this.isAppRated != other.isAppRated) {
                return false;
            } else if (this.applyPersonalAd != other.applyPersonalAd) {
                return false;
            } else if (this.agreeAgePlus != other.agreeAgePlus) {
                return false;
            } else if (this.unlockSearchBubble != other.unlockSearchBubble) {
                return false;
            } else if (this.gradeKey != other.gradeKey) {
                return false;
            } else {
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
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Overflow in hash*31 wraps silently, which a hash code tolerates.
        hash = hash * 31 + this.isAppRated;
        hash = hash * 31 + this.applyPersonalAd;
        hash = hash * 31 + this.agreeAgePlus;
        hash = hash * 31 + this.unlockSearchBubble;
        // This folds the long into an int the same way Long.hashCode does. Example: gradeKey
        // 4294967296 gives (int)(4294967297) = 1.
        hash = hash * 31 + (int)(this.gradeKey ^ this.gradeKey >>> 32);
        hash = hash * 31 + (this.baseReq == null ? 0 : this.baseReq.hashCode());
        return hash;
    }
}
