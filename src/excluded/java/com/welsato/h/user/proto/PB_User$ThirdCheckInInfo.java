package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * platform is a plain int, and this class does not check it against the THIRD_PLATFORM_TYPE
 * numbers.
 */
@RpcKeep
public final class PB_User$ThirdCheckInInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 2)
    public String icon;

    @RpcFieldTag(id = 1)
    public String nickName;
    @RpcFieldTag(id = 3)
    public int platform;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_User$ThirdCheckInInfo)) {
            return super.equals(obj);
        }
        PB_User$ThirdCheckInInfo other = (PB_User$ThirdCheckInInfo) obj;
        String nickName = this.nickName;
        if (nickName != null) {
            if (!nickName.equals(other.nickName)) {
                return false;
            }
        } else if (other.nickName != null) {
            return false;
        }
        String icon = this.icon;
        if (icon != null) {
            if (!icon.equals(other.icon)) {
                return false;
            }
        } else if (other.icon != null) {
            return false;
        }
        // The int comparison comes last, after both strings have matched under the null-safe rule.
        if (this.platform != other.platform) {
            return false;
        }
        return true;
    }

    /**
     * iconHash starts at 0, so a null icon adds nothing. For example, both strings null with
     * platform 3 hash to 3.
     */
    @Override
    public int hashCode() {
        int nickNameHash;
        int iconHash = 0;
        String nickName = this.nickName;
        if (nickName != null) {
            nickNameHash = nickName.hashCode();
        } else {
            nickNameHash = 0;
        }
        int result = (nickNameHash + 0) * 31;
        String icon = this.icon;
        if (icon != null) {
            iconHash = icon.hashCode();
        }
        return ((result + iconHash) * 31) + this.platform;
    }
}
