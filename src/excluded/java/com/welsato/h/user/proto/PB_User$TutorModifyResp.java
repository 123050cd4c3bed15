package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Response with only the base header, under tag 255. equals and hashCode cover just baseResp, so
 * responses with equal headers are interchangeable as map keys.
 */
@RpcKeep
public final class PB_User$TutorModifyResp implements Serializable, Cloneable {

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
        // Object.equals is identity, which already failed above, so any other type yields false.
        if (!(that instanceof PB_User$TutorModifyResp))
            return super.equals(that);
        PB_User$TutorModifyResp other = (PB_User$TutorModifyResp) that;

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
