package com.welsato.h.ei_activity.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality and hash depend on baseReq alone; with baseReq null, every instance equals every other
 * and hashes to 0.
 */
@RpcKeep
public final class PB_EI_Activity$GetWorldCupInfoReq implements Serializable, Cloneable {

    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;


    /**
     * Shallow: the clone refers to the same baseReq object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_EI_Activity$GetWorldCupInfoReq)) {
            return super.equals(obj);
        }
        PB_EI_Activity$GetWorldCupInfoReq that = (PB_EI_Activity$GetWorldCupInfoReq) obj;

        if (this.baseReq == null ? that.baseReq != null : !this.baseReq.equals(that.baseReq)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
        return result;
    }

}
