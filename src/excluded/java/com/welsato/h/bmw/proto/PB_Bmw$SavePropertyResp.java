package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Same shape as the other id-returning responses: id at tag 1 and baseResp at 255, both used in
 * equals and hashCode.
 */
@RpcKeep
public final class PB_Bmw$SavePropertyResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String id;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$SavePropertyResp() {
    }

    /**
     * Shallow copy sharing baseResp.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SavePropertyResp)) {
            return super.equals(obj);
        }
        PB_Bmw$SavePropertyResp other = (PB_Bmw$SavePropertyResp) obj;
        // String.equals is case-sensitive, so ids that differ only in case are unequal.
        String id = this.id;
        if (id == null ? other.id != null : !id.equals(other.id)) {
            return false;
        }
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = other.baseResp;
        if (baseResp == null ? otherBaseResp != null : !baseResp.equals(otherBaseResp)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String id = this.id;
        // The hash is 31*h(id) + h(baseResp), with nulls counting as 0.
        int hashCode = (0 + (id != null ? id.hashCode() : 0)) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return hashCode + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
