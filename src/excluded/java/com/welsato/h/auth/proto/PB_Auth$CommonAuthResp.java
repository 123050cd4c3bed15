package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Plain value holder. Equality compares ak, auth and baseResp, with null equal only to null.
 */
@RpcKeep
public final class PB_Auth$CommonAuthResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String ak;

    @RpcFieldTag(id = 2)
    public String auth;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Object.equals is identity, and o is not this here, so null or any other type gives
        // false.
        if (!(o instanceof PB_Auth$CommonAuthResp)) return super.equals(o);
        PB_Auth$CommonAuthResp other = (PB_Auth$CommonAuthResp) o;
        Object thisPart;
        Object otherPart;

        thisPart = this.ak;
        otherPart = other.ak;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        thisPart = this.auth;
        otherPart = other.auth;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        thisPart = this.baseResp;
        otherPart = other.baseResp;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        Object thisPart;

        // Field order matters. With ak "a" and the rest null, the hash is 97 * 31 * 31 = 93217,
        // and moving "a" to auth gives 97 * 31 = 3007 instead.
        thisPart = this.ak;
        hash += (thisPart != null ? thisPart.hashCode() : 0);
        hash *= 31;

        thisPart = this.auth;
        hash += (thisPart != null ? thisPart.hashCode() : 0);
        hash *= 31;

        thisPart = this.baseResp;
        hash += (thisPart != null ? thisPart.hashCode() : 0);

        return hash;
    }
}
