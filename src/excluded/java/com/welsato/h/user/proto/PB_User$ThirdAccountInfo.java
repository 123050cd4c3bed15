package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Here platform is a String, while ThirdCheckInInfo keeps platform as an int. All five fields take
 * part in equals and hashCode.
 */
@RpcKeep
public final class PB_User$ThirdAccountInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 3)
    public int gender;

    @RpcFieldTag(id = 2)
    public String icon;

    @RpcFieldTag(id = 1)
    public String nickName;
    @RpcFieldTag(id = 5)
    public String openId;
    @RpcFieldTag(id = 4)
    public String platform;

    /**
     * This is a shallow copy; the fields are Strings and an int.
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
        if (!(obj instanceof PB_User$ThirdAccountInfo)) {
            return super.equals(obj);
        }
        PB_User$ThirdAccountInfo other = (PB_User$ThirdAccountInfo) obj;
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
        if (this.gender != other.gender) {
            return false;
        }
        String platform = this.platform;
        if (platform != null) {
            if (!platform.equals(other.platform)) {
                return false;
            }
        } else if (other.platform != null) {
            return false;
        }
        // A null openId matches only another null, so an empty string is a different value.
        String openId = this.openId;
        String otherOpenId = other.openId;
        if (openId != null) {
            if (!openId.equals(otherOpenId)) {
                return false;
            }
        } else if (otherOpenId != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int openIdHash;
        String nickName = this.nickName;
        // For example, with all strings null and gender 1 this gives 1 * 31 * 31 = 961, and a null
        // openId leaves the hash at 961.
        int result = ((((((((nickName == null ? 0 : nickName.hashCode()) + 0) * 31) + ((this.icon == null ? 0 : this.icon.hashCode()))) * 31) + this.gender) * 31) + ((this.platform == null ? 0 : this.platform.hashCode()))) * 31;
        String openId = this.openId;
        if (openId != null) {
            openIdHash = openId.hashCode();
        } else {
            openIdHash = 0;
        }
        return result + openIdHash;
    }
}
