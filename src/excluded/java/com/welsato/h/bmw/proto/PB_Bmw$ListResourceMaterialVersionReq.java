package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$ListResourceMaterialVersionReq implements Serializable, Cloneable {
    /**
     * Java serialization checks this value; changing it makes old serialized instances unreadable.
     */
    private static final long serialVersionUID = 0;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public String materialId;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_Bmw$ListResourceMaterialVersionReq)) {
            return super.equals(o);
        }
        PB_Bmw$ListResourceMaterialVersionReq other = (PB_Bmw$ListResourceMaterialVersionReq) o;
        String str = this.materialId;
        String str2 = other.materialId;
        // materialId is compared with String.equals, so case and whitespace count. null matches
        // only null.
        if (str == null ? str2 == null : str.equals(str2)) {
            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = other.baseReq;
            if (baseReq == null) {
                if (otherBaseReq == null) {
                    return true;
                }
            } else if (baseReq.equals(otherBaseReq)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        String str = this.materialId;
        int i = 0;
        // The hash is materialId*31 + baseReq, with nulls as 0. A materialId hashing to 10 with a
        // null baseReq gives 310.
        int hashCode = ((str != null ? str.hashCode() : 0) + 0) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        if (baseReq != null) {
            i = baseReq.hashCode();
        }
        return hashCode + i;
    }
}
