package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$ListResourceMetaTemplateReq implements Serializable, Cloneable {
    /**
     * Java serialization checks this value; changing it makes old serialized instances fail to
     * load.
     */
    private static final long serialVersionUID = 0;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public Model_Bmw$ResourceMetaTemplateSearchOption searchOption;

    /**
     * The clone shares the searchOption and baseReq objects with this instance, so mutating one
     * affects both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_Bmw$ListResourceMetaTemplateReq)) {
            return super.equals(o);
        }
        PB_Bmw$ListResourceMetaTemplateReq other = (PB_Bmw$ListResourceMetaTemplateReq) o;
        Model_Bmw$ResourceMetaTemplateSearchOption searchOption = this.searchOption;
        Model_Bmw$ResourceMetaTemplateSearchOption otherSearchOption = other.searchOption;
        // Both fields must match, and null matches only null. Keep these fields the same as those
        // hashCode uses.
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
        Model_Bmw$ResourceMetaTemplateSearchOption searchOption = this.searchOption;
        int i = 0;
        // The hash is searchOption*31 + baseReq, with nulls as 0. Hashes 5 and 6 give 5*31 + 6 =
        // 161.
        int hashCode = ((searchOption != null ? searchOption.hashCode() : 0) + 0) * 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        if (baseReq != null) {
            i = baseReq.hashCode();
        }
        return hashCode + i;
    }
}
