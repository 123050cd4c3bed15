package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Carries only baseReq, so two requests are equal exactly when their baseReq values are equal or
 * both null.
 */
@RpcKeep
public final class PB_EI_Activity$GetUserMatchInfoReq implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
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
        if (!(obj instanceof PB_EI_Activity$GetUserMatchInfoReq)) {
            return super.equals(obj);
        }
        PB_EI_Activity$GetUserMatchInfoReq that = (PB_EI_Activity$GetUserMatchInfoReq) obj;

        if (this.baseReq == null ? that.baseReq != null : !this.baseReq.equals(that.baseReq)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // With one field the result is 31 * 0 + baseReq.hashCode(), so it equals baseReq's hash,
        // or 0 when null.
        int result = 0;
        result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }

}
