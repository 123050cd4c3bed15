package com.welsato.h.bmw.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

/**
 * urls is a REPEATED field with id 1. A null list and an empty list are unequal and hash to 0 and
 * 1.
 */
@RpcKeep
public final class PB_Bmw$ValidateUrlReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> urls;

    public PB_Bmw$ValidateUrlReq() {
    }

    /**
     * Shallow copy. The clone and the original share the urls list, so adding a url through one
     * shows in both.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_Bmw$ValidateUrlReq)) {
            return super.equals(o);
        }

        PB_Bmw$ValidateUrlReq obj = (PB_Bmw$ValidateUrlReq) o;
        if (this.urls != null) {
            if (!this.urls.equals(obj.urls)) {
                return false;
            }
        } else if (obj.urls != null) {
            return false;
        }

        if (this.baseReq != null) {
            if (!this.baseReq.equals(obj.baseReq)) {
                return false;
            }
        } else if (obj.baseReq != null) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int hash = 0;
        hash = hash * 31 + (this.urls != null ? this.urls.hashCode() : 0);
        hash = hash * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return hash;
    }
}
