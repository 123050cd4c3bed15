package com.welsato.h.user.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request message whose only field is the shared base request, sent on tag 255.
 */
@RpcKeep
public final class PB_User$LoadUserV2Req implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields by reference, so the clone shares the same baseReq instance.
        Object copy = super.clone();
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_User$LoadUserV2Req)) {
            return super.equals(obj);
        }
        PB_User$LoadUserV2Req req = (PB_User$LoadUserV2Req) obj;
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = req.baseReq;
        // Two null baseReq values count as equal. Otherwise the result comes from baseReq.equals.
        return !(baseReq == null ? otherBaseReq != null : !baseReq.equals(otherBaseReq));
    }

    @Override
    public int hashCode() {
        PB_Base$BaseReq baseReq = this.baseReq;
        return 0 + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
