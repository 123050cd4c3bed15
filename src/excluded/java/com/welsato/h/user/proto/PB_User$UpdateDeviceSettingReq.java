package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Device setting update carrying nickname, unique code and homeworkPermission, plus the base
 * header under tag 255.
 */
@RpcKeep
public final class PB_User$UpdateDeviceSettingReq implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String deviceNickName;

    @RpcFieldTag(id = 2)
    public String deviceUniqCode;

    /**
     * Compared and hashed as a plain int. Any int value is accepted here, with no range check.
     */
    @RpcFieldTag(id = 3)
    public int homeworkPermission;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @java.lang.Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @java.lang.Override
    public boolean equals(java.lang.Object that) {
        if (that == this) return true;
        if (!(that instanceof PB_User$UpdateDeviceSettingReq))
            return super.equals(that);
        PB_User$UpdateDeviceSettingReq other = (PB_User$UpdateDeviceSettingReq) that;

        if (deviceNickName != null ? !deviceNickName.equals(other.deviceNickName) : other.deviceNickName != null) return false;

        if (deviceUniqCode != null ? !deviceUniqCode.equals(other.deviceUniqCode) : other.deviceUniqCode != null) return false;

        if (homeworkPermission != other.homeworkPermission) return false;

        if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;

        return true;
    }

    @java.lang.Override
    public int hashCode() {
        int result = 0;

        result = result * 31 + (deviceNickName != null ? deviceNickName.hashCode() : 0);

        result = result * 31 + (deviceUniqCode != null ? deviceUniqCode.hashCode() : 0);

        // An int adds directly with no null case. With both strings null, homeworkPermission 2 and
        // baseReq null: 0, 0, 2, then 2*31 = 62.
        result = result * 31 + homeworkPermission;

        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);

        return result;
    }
}
