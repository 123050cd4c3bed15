package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * This has the same shape as GetResourceMetaReq: one string id at field 1 and the base request at
 * field 255.
 */
@RpcKeep
public final class PB_Bmw$GetResourceMetaTemplateReq implements Serializable, Cloneable {
    /**
     * Keep this at 0. Changing it makes Java deserialization refuse streams written with the old
     * value.
     */
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String id;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_Bmw$GetResourceMetaTemplateReq)) {
            return super.equals(o);
        } else {
            PB_Bmw$GetResourceMetaTemplateReq other = (PB_Bmw$GetResourceMetaTemplateReq)o;
            // String.equals is case-sensitive, so ids that differ only in letter case are unequal.
            if (this.id != null) {
                if (!this.id.equals(other.id)) {
                    return false;
                }
            } else if (other.id != null) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }
            } else if (other.baseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        byte result = 0;
        int result1 = result * 31 + (this.id != null ? this.id.hashCode() : 0);
        result1 = result1 * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result1;
    }
}
