package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request holding only BaseReq at field id 255. clone is shallow, so a copy shares the same
 * BaseReq instance.
 */
@RpcKeep
public final class PB_User$BindDeviceReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Object.equals is identity, which the check above has already ruled out, so any other
        // type yields false.
        if (!(o instanceof PB_User$BindDeviceReq)) {
            return super.equals(o);
        }
        PB_User$BindDeviceReq other = (PB_User$BindDeviceReq) o;
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        if (baseReq != null) {
            return baseReq.equals(otherBaseReq);
        }
        return otherBaseReq == null;
    }

    @Override
    public int hashCode() {
        // With no other fields, the hash is the BaseReq hash, or 0 when it is null.
        int result = 0 + 0;
        PB_Base$BaseReq baseReq = this.baseReq;
        return result + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
