package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$ListResourceMaterialReq implements Serializable, Cloneable {
    /**
     * Java serialization checks this value; changing it breaks reading instances serialized before
     * the change.
     */
    private static final long serialVersionUID = 0;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public Model_Bmw$ResourceMaterialSearchOption searchOption;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Null and other types go to Object.equals, a reference check, which yields false because
        // identity was ruled out above.
        if (!(o instanceof PB_Bmw$ListResourceMaterialReq)) {
            return super.equals(o);
        }
        PB_Bmw$ListResourceMaterialReq other = (PB_Bmw$ListResourceMaterialReq) o;
        Model_Bmw$ResourceMaterialSearchOption searchOption = this.searchOption;
        Model_Bmw$ResourceMaterialSearchOption otherSearchOption = other.searchOption;
        // null searchOption matches only another null.
        if (searchOption == null ? otherSearchOption == null : searchOption.equals(otherSearchOption)) {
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
        Model_Bmw$ResourceMaterialSearchOption searchOption = this.searchOption;
        int i = 0;
        // The hash is searchOption*31 + baseReq, with nulls as 0. Hashes 3 and 4 give 3*31 + 4 =
        // 97.
        int hashCode = ((searchOption != null ? searchOption.hashCode() : 0) + 0) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        if (baseReq != null) {
            i = baseReq.hashCode();
        }
        return hashCode + i;
    }
}
