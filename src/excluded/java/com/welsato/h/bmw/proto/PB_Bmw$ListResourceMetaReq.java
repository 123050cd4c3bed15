package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$ListResourceMetaReq implements Serializable, Cloneable {
    /**
     * Java serialization checks this value; changing it rejects previously serialized instances.
     */
    private static final long serialVersionUID = 0;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public Model_Bmw$ResourceMetaSearchOption searchOption;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_Bmw$ListResourceMetaReq)) {
            // Null and non-matching types go to Object.equals, which compares references and so
            // returns false here.
            return super.equals(o);
        }
        PB_Bmw$ListResourceMetaReq other = (PB_Bmw$ListResourceMetaReq) o;
        Model_Bmw$ResourceMetaSearchOption searchOption = this.searchOption;
        Model_Bmw$ResourceMetaSearchOption otherSearchOption = other.searchOption;
        // searchOption and baseReq must both match, and a null field equals only null.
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
        Model_Bmw$ResourceMetaSearchOption searchOption = this.searchOption;
        int i = 0;
        // The hash is searchOption*31 + baseReq, with nulls as 0. Hashes 4 and 1 give 4*31 + 1 =
        // 125.
        int hashCode = ((searchOption != null ? searchOption.hashCode() : 0) + 0) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        if (baseReq != null) {
            i = baseReq.hashCode();
        }
        return hashCode + i;
    }
}
