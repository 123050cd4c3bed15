package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetResourceMetaReq implements Serializable, Cloneable {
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
        } else if (!(o instanceof PB_Bmw$GetResourceMetaReq)) {
            // For null or any other type, this is Object.equals, which tests identity. The first
            // check already ruled that out, so it returns false.
            return super.equals(o);
        } else {
            PB_Bmw$GetResourceMetaReq other = (PB_Bmw$GetResourceMetaReq)o;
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
        // If id and baseReq are both null, the hash is 0. Swapping the two lines would change
        // every hash value.
        int result1 = result * 31 + (this.id != null ? this.id.hashCode() : 0);
        result1 = result1 * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result1;
    }
}
