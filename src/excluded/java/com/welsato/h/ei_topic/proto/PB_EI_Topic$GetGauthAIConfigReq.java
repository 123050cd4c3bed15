package com.welsato.h.ei_topic.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

/**
 * Request with only baseReq. Two requests are equal exactly when their baseReq values are equal,
 * or both are null.
 */
@RpcKeep
public final class PB_EI_Topic$GetGauthAIConfigReq implements Serializable, Cloneable {

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    private static final long serialVersionUID = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Topic$GetGauthAIConfigReq)) {
            // Null or another type falls to Object identity and is never equal.
            return super.equals(obj);
        }
        PB_EI_Topic$GetGauthAIConfigReq other = (PB_EI_Topic$GetGauthAIConfigReq) obj;
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = other.baseReq;
        return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
    }

    @Override
    public int hashCode() {
        PB_Base$BaseReq baseReq = this.baseReq;
        // The hash is baseReq's own hash, or 0 when baseReq is null.
        return baseReq != null ? baseReq.hashCode() : 0;
    }
}
