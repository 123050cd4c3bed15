package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$SaveResourceMaterialResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * The id list is compared element by element, in order. With baseResp null, a null list gives
     * a total of 0 and an empty list gives 31, since an empty list hashes as 1.
     */
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<String> ids;
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$SaveResourceMaterialResp() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$SaveResourceMaterialResp)) {
            // Reached for null or another type and yields false.
            return super.equals(other);
        } else {
            PB_Bmw$SaveResourceMaterialResp rhs = (PB_Bmw$SaveResourceMaterialResp)other;
            if (this.ids != null) {
                if (!this.ids.equals(rhs.ids)) {
                    return false;
                }
            } else if (rhs.ids != null) {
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
        result = 31 * result + (this.ids != null ? this.ids.hashCode() : 0);
        result = 31 * result + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
