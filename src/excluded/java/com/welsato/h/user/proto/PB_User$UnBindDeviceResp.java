package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

@RpcKeep
public final class PB_User$UnBindDeviceResp implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    /**
     * Primitive, so it defaults to false until set and can never be null.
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
        if (!(that instanceof PB_User$UnBindDeviceResp))
            return super.equals(that);
        PB_User$UnBindDeviceResp other = (PB_User$UnBindDeviceResp) that;

        if (result != other.result) return false;

        if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;

        return true;
    }

    @java.lang.Override
    public int hashCode() {
        int result = 0;

        // The field needs this. because the local named result shadows it. With result true and
        // baseResp null: 0*31 + 1 = 1, then 1*31 + 0 = 31.
        result = result * 31 + (this.result ? 1 : 0);

        result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);

        return result;
    }
}
