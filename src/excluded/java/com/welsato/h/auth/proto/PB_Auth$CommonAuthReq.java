package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Auth$CommonAuthReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public int bizType;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the same baseReq object, so changes made through one show
        // in the other.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Auth$CommonAuthReq)) return super.equals(o);
        PB_Auth$CommonAuthReq other = (PB_Auth$CommonAuthReq) o;
        Object thisPart;
        Object otherPart;

        if (this.bizType != other.bizType) return false;

        thisPart = this.baseReq;
        otherPart = other.baseReq;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        Object thisPart;

        // For example, bizType 2 with a null baseReq hashes to 2 * 31 = 62. Larger values overflow
        // int silently.
        hash += bizType;
        hash *= 31;

        thisPart = this.baseReq;
        hash += (thisPart != null ? thisPart.hashCode() : 0);

        return hash;
    }
}
