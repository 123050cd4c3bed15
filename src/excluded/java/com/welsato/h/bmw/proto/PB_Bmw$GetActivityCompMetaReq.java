package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Final, so the instanceof check in equals matches only this class and equality stays symmetric.
 */
@RpcKeep
public final class PB_Bmw$GetActivityCompMetaReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public String metaKey;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null or another type falls through to Object.equals, an identity test already failed
        // above, so the result is false.
        if (!(o instanceof PB_Bmw$GetActivityCompMetaReq)) {
            return super.equals(o);
        }
        PB_Bmw$GetActivityCompMetaReq other = (PB_Bmw$GetActivityCompMetaReq) o;
        if (this.metaKey == null) {
            if ((other.metaKey != null)) {
                return false;
            }
        } else {
            if (((!this.metaKey.equals(other.metaKey)))) {
                return false;
            }
        }
        if (this.baseReq == null) {
            if ((other.baseReq != null)) {
                return false;
            }
        } else {
            if (((!this.baseReq.equals(other.baseReq)))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: metaKey "a" (hash 97) and baseReq null give 97*31 + 0 = 3007.
        result = result * 31 + ((this.metaKey == null) ? 0 : this.metaKey.hashCode());
        result = result * 31 + ((this.baseReq == null) ? 0 : this.baseReq.hashCode());
        return result;
    }
}
