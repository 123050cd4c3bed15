package com.welsato.h.user.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request with only the base header under tag 255, so equals and hashCode reduce to comparing
 * baseReq.
 */
@RpcKeep
public final class PB_User$UnBindDeviceReq implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;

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
        if (!(that instanceof PB_User$UnBindDeviceReq))
            return super.equals(that);
        PB_User$UnBindDeviceReq other = (PB_User$UnBindDeviceReq) that;

        if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;

        return true;
    }

    @java.lang.Override
    public int hashCode() {
        int result = 0;

        // A null baseReq hashes to 0, which matches equals treating two null headers as equal.
        result = result * 31 + (baseReq != null ? baseReq.hashCode() : 0);

        return result;
    }
}
