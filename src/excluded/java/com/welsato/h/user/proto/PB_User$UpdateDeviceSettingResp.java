package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Response carrying a result flag under tag 1 and the base header under tag 255.
 */
@RpcKeep
public final class PB_User$UpdateDeviceSettingResp implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults to false, so an unset flag and an explicit false compare equal.
     */
    @RpcFieldTag(id = 1)
    public boolean result;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    @java.lang.Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @java.lang.Override
    public boolean equals(java.lang.Object that) {
        if (that == this) return true;
        if (!(that instanceof PB_User$UpdateDeviceSettingResp))
            return super.equals(that);
        PB_User$UpdateDeviceSettingResp other = (PB_User$UpdateDeviceSettingResp) that;

        if (result != other.result) return false;

        if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;

        return true;
    }

    @java.lang.Override
    public int hashCode() {
        int result = 0;

        // The field needs this. because the local result shadows it. With result false and
        // baseResp null the hash is 0, the same as a fresh instance.
        result = result * 31 + (this.result ? 1 : 0);

        result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);

        return result;
    }
}
