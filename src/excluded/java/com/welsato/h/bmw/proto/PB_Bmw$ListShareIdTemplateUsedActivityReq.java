package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with an activity search option and the base request.
 */
@RpcKeep
public final class PB_Bmw$ListShareIdTemplateUsedActivityReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public Model_Bmw$ShareIdTemplateActivitySearchOption searchOpt;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * Shallow copy: searchOpt and baseReq point at the same objects as in the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$ListShareIdTemplateUsedActivityReq)) {
            // Only reached when other is null or another type, and Object.equals then gives false.
            return super.equals(other);
        } else {
            PB_Bmw$ListShareIdTemplateUsedActivityReq another = (PB_Bmw$ListShareIdTemplateUsedActivityReq)other;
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
        // Fields are combined in equals order. With both null the hash is 0, and with only
        // searchOpt at hash h it is 31 * h.
        int result = 0;
        result = result * 31 + (this.searchOpt != null ? this.searchOpt.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
