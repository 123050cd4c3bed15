package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$SaveResourceMaterialReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * Order of materials counts for equality. A null list differs from an empty one in both equals
     * and hash (0 against 1).
     */
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Bmw$ResourceMaterial> materialList;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    public PB_Bmw$SaveResourceMaterialReq() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$SaveResourceMaterialReq)) {
            return super.equals(other);
        } else {
            PB_Bmw$SaveResourceMaterialReq rhs = (PB_Bmw$SaveResourceMaterialReq)other;
            if (this.materialList != null) {
                if (!this.materialList.equals(rhs.materialList)) {
                    return false;
                }
            } else if (rhs.materialList != null) {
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
        // equals and hashCode cover the same two fields. A field added to one must be added to the
        // other.
        int result = 0;
        result = 31 * result + (this.materialList != null ? this.materialList.hashCode() : 0);
        result = 31 * result + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
