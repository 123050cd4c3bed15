package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Hashing uses only baseReq, and equals compares only baseReq.
 */
@RpcKeep
public final class PB_Bmw$ListPortraitMetaReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Other types, including null, fall through to Object.equals. That compares references, so
        // it returns false here because identity was already checked.
        if (!(obj instanceof PB_Bmw$ListPortraitMetaReq)) {
            return super.equals(obj);
        }
        PB_Bmw$ListPortraitMetaReq other = (PB_Bmw$ListPortraitMetaReq) obj;
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
    }

    @Override
    public int hashCode() {
        PB_Base$BaseReq baseReq = this.baseReq;
        // A null baseReq hashes to 0, which matches equals treating two null baseReq values as
        // equal.
        return 0 + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
