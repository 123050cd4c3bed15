package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$SaveResourceMetaTemplateReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Compared and hashed through the nested type's own equals and hashCode, which must agree with
     * each other.
     */
    @RpcFieldTag(id = 1)
    public Model_Bmw$ResourceMetaTemplate template;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$SaveResourceMetaTemplateReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$SaveResourceMetaTemplateReq)) {
            // Null or another type arrives here; identity already failed, so the result is false.
            return super.equals(other);
        } else {
            PB_Bmw$SaveResourceMetaTemplateReq rhs = (PB_Bmw$SaveResourceMetaTemplateReq)other;
            if (this.template != null) {
                if (!this.template.equals(rhs.template)) {
                    return false;
                }
            } else if (rhs.template != null) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(rhs.baseReq)) {
                    return false;
                }
            } else if (rhs.baseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + (this.template != null ? this.template.hashCode() : 0);
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
