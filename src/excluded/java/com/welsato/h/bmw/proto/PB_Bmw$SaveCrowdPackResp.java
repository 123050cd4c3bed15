package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Equality and hashing include the int version, so responses that differ only in version are
 * unequal.
 */
@RpcKeep
public final class PB_Bmw$SaveCrowdPackResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String id;

    @RpcFieldTag(id = 2)
    public int version;

    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$SaveCrowdPackResp() {
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$SaveCrowdPackResp)) {
            return super.equals(obj);
        }
        PB_Bmw$SaveCrowdPackResp other = (PB_Bmw$SaveCrowdPackResp) obj;
        String id = this.id;
        if (id == null ? other.id != null : !id.equals(other.id)) {
            return false;
        }
        // version is primitive and compared directly, so an unset version reads 0 and matches an
        // explicit 0.
        if (this.version != other.version) {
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
        // The hash is 961*h(id) + 31*version + h(baseResp). For example, with id and baseResp null
        // and version 2 it gives 62.
        int hashCode = (((0 + (id != null ? id.hashCode() : 0)) * 31) + this.version) * 31;
        PB_Base$BaseResp baseResp = this.baseResp;
        return hashCode + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
