package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$GetRewardMetaReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    /**
     * metaId is compared with String.equals, so null matches only null.
     */
    @RpcFieldTag(id = 1)
    public String metaId;

    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * The copy shares baseReq with the original. metaId is an immutable String, so only changes to
     * baseReq can show through both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_Bmw$GetRewardMetaReq)) {
            return super.equals(o);
        } else {
            PB_Bmw$GetRewardMetaReq other = (PB_Bmw$GetRewardMetaReq)o;
            if (this.metaId != null) {
                if (!this.metaId.equals(other.metaId)) {
                    return false;
                }
            } else if (other.metaId != null) {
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
        // If metaId is "a" and baseReq is null, the hash is 97 * 31 = 3007. Equal metaIds and
        // baseReqs always give equal hashes.
        int result1 = result * 31 + (this.metaId != null ? this.metaId.hashCode() : 0);
        result1 = result1 * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result1;
    }
}
