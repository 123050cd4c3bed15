package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Response with only the base header, so equals and hashCode depend on baseResp alone.
 */
@RpcKeep
public final class PB_User$UpdateSchoolInfoResp implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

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
        // Any other type, including the matching request class, returns false, since Object.equals
        // is identity and identity failed above.
        if (!(that instanceof PB_User$UpdateSchoolInfoResp))
            return super.equals(that);
        PB_User$UpdateSchoolInfoResp other = (PB_User$UpdateSchoolInfoResp) that;

        if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;

        return true;
    }

    @java.lang.Override
    public int hashCode() {
        int result = 0;

        result = result * 31 + (baseResp != null ? baseResp.hashCode() : 0);

        return result;
    }
}
