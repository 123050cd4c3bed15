package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Request that carries the resource meta (tag 1), the used property ids (tag 2) and the base
 * request (tag 255).
 */
@RpcKeep
public final class PB_Bmw$SaveResourceMetaReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Bmw$ResourceMeta resourceMeta;
    /**
     * Order matters under List.equals, and a null list does not equal an empty one.
     */
    @RpcFieldTag(
        id = 2,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<String> usedPropertyIds;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$SaveResourceMetaReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$SaveResourceMetaReq)) {
            return super.equals(other);
        } else {
            PB_Bmw$SaveResourceMetaReq rhs = (PB_Bmw$SaveResourceMetaReq)other;
            if (this.resourceMeta != null) {
                if (!this.resourceMeta.equals(rhs.resourceMeta)) {
                    return false;
                }
            } else if (rhs.resourceMeta != null) {
                return false;
            }

            if (this.usedPropertyIds != null) {
                if (!this.usedPropertyIds.equals(rhs.usedPropertyIds)) {
                    return false;
                }
            } else if (rhs.usedPropertyIds != null) {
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
        // The hash is built from public mutable fields. An instance changed while used as a hash
        // key can no longer be found.
        int result = 0;
        result = 31 * result + (this.resourceMeta != null ? this.resourceMeta.hashCode() : 0);
        result = 31 * result + (this.usedPropertyIds != null ? this.usedPropertyIds.hashCode() : 0);
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
