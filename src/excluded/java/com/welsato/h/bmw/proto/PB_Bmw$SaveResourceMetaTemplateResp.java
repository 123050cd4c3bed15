package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with id at tag 1 and the base response at tag 255.
 */
@RpcKeep
public final class PB_Bmw$SaveResourceMetaTemplateResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String id;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$SaveResourceMetaTemplateResp() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$SaveResourceMetaTemplateResp)) {
            return super.equals(other);
        } else {
            PB_Bmw$SaveResourceMetaTemplateResp rhs = (PB_Bmw$SaveResourceMetaTemplateResp)other;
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
        // Both fields null gives 0, the same hash a default-constructed instance has.
        result = 31 * result + (this.id != null ? this.id.hashCode() : 0);
        result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
