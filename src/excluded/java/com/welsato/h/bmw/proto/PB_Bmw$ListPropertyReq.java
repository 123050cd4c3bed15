package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$ListPropertyReq implements Serializable, Cloneable {
    /**
     * Java serialization checks this value; a different value rejects instances written with the
     * old one.
     */
    private static final long serialVersionUID = 0L;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public Model_Bmw$PropertySearchOption searchOption;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PB_Bmw$ListPropertyReq)) {
            return super.equals(obj);
        }
        PB_Bmw$ListPropertyReq other = (PB_Bmw$ListPropertyReq) obj;
        Model_Bmw$PropertySearchOption searchOption = this.searchOption;
        Model_Bmw$PropertySearchOption otherSearchOption = other.searchOption;
        // Both fields must match, and null is equal only to null. Compare the same fields that
        // hashCode combines.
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
        Model_Bmw$PropertySearchOption searchOption = this.searchOption;
        int i = 0;
        // The hash is searchOption*31 + baseReq, with nulls as 0. Hashes 2 and 5 give 2*31 + 5 =
        // 67.
        int hashCode = ((searchOption != null ? searchOption.hashCode() : 0) + 0) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        if (baseReq != null) {
            i = baseReq.hashCode();
        }
        return hashCode + i;
    }
}
