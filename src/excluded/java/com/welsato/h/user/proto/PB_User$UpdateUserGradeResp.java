package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

/**
 * Response with only the base header under tag 255. Two instances with null headers are equal and
 * both hash to 0.
 */
@RpcKeep
public final class PB_User$UpdateUserGradeResp implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * Shallow copy, so the clone shares the same baseResp object.
     */
    @java.lang.Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @java.lang.Override
    public boolean equals(java.lang.Object that) {
        if (that == this) return true;
        if (!(that instanceof PB_User$UpdateUserGradeResp))
            return super.equals(that);
        PB_User$UpdateUserGradeResp other = (PB_User$UpdateUserGradeResp) that;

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
