package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request holding a share id template search option and the base request.
 */
@RpcKeep
public final class PB_Bmw$ListShareIdTemplateReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public Model_Bmw$ShareIdTemplateSearchOption searchOpt;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * Shallow copy: searchOpt is shared, not duplicated.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$ListShareIdTemplateReq)) {
            // Null and other types fall to Object.equals, which returns false here because this is
            // not the same object.
            return super.equals(other);
        } else {
            PB_Bmw$ListShareIdTemplateReq another = (PB_Bmw$ListShareIdTemplateReq)other;
            if (this.searchOpt != null) {
                if (!this.searchOpt.equals(another.searchOpt)) {
                    return false;
                }
            } else if (another.searchOpt != null) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(another.baseReq)) {
                    return false;
                }
            } else if (another.baseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // A field added to equals must be added here too, or equal objects could get different
        // hashes.
        int result = 0;
        result = result * 31 + (this.searchOpt != null ? this.searchOpt.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
