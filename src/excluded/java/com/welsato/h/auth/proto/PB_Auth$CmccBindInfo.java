package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * Four string fields, any of which may be null. In equals and hashCode a null counts as a value of
 * its own and matches only another null.
 */
@RpcKeep
public final class PB_Auth$CmccBindInfo implements Serializable, Cloneable {
    /**
     * Pinned at 0. Changing it makes instances serialized under the current value unreadable by
     * Java serialization.
     */
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String userKey;

    @RpcFieldTag(id = 2)
    public String coapGwAddress;

    @RpcFieldTag(id = 3)
    public String mqttGwAddress;

    @RpcFieldTag(id = 4)
    public String userPhone;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Object.equals is identity, and o is not this here, so null or any other type yields
        // false.
        if (!(o instanceof PB_Auth$CmccBindInfo)) return super.equals(o);
        PB_Auth$CmccBindInfo other = (PB_Auth$CmccBindInfo) o;
        Object thisPart;
        Object otherPart;

        thisPart = this.userKey;
        otherPart = other.userKey;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        thisPart = this.coapGwAddress;
        otherPart = other.coapGwAddress;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        thisPart = this.mqttGwAddress;
        otherPart = other.mqttGwAddress;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        thisPart = this.userPhone;
        otherPart = other.userPhone;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Each field folds in as hash = hash * 31 + part, and a null field adds 0. With only
        // userPhone "a" set, the result is 97.
        int hash = 0;
        Object thisPart;

        thisPart = this.userKey;
        hash += (thisPart != null ? thisPart.hashCode() : 0);
        hash *= 31;

        thisPart = this.coapGwAddress;
        hash += (thisPart != null ? thisPart.hashCode() : 0);
        hash *= 31;

        thisPart = this.mqttGwAddress;
        hash += (thisPart != null ? thisPart.hashCode() : 0);
        hash *= 31;

        thisPart = this.userPhone;
        hash += (thisPart != null ? thisPart.hashCode() : 0);

        return hash;
    }
}
