package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Holds a single baseReq like other request classes, but instanceof keeps instances of different
 * request classes unequal even when their hashes match.
 */
@RpcKeep
public final class PB_EI_Activity$GetUserWorldCupInfoReq implements Serializable, Cloneable {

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
        if (!(obj instanceof PB_EI_Activity$GetUserWorldCupInfoReq)) {
            return super.equals(obj);
        }
        PB_EI_Activity$GetUserWorldCupInfoReq that = (PB_EI_Activity$GetUserWorldCupInfoReq) obj;

        if (this.baseReq == null ? that.baseReq != null : !this.baseReq.equals(that.baseReq)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Result is just baseReq's hash: 31 * 0 + h = h, or 0 when baseReq is null.
        int result = 0;
        result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }

}
