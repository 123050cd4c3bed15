package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$SaveResourceMetaResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Null equals only null and adds 0 to the hash.
     */
    @RpcFieldTag(id = 1)
    public String id;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$SaveResourceMetaResp() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$SaveResourceMetaResp)) {
            return super.equals(other);
        } else {
            PB_Bmw$SaveResourceMetaResp rhs = (PB_Bmw$SaveResourceMetaResp)other;
            if (this.id != null) {
                if (!this.id.equals(rhs.id)) {
                    return false;
                }
            } else if (rhs.id != null) {
                return false;
            }

            if (this.baseResp != null) {
                if (!this.baseResp.equals(rhs.baseResp)) {
                    return false;
                }
            } else if (rhs.baseResp != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // The result is 31*h(id) + h(baseResp). With baseResp null it is 31 times the id's hash,
        // wrapping on int overflow.
        result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
        result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
