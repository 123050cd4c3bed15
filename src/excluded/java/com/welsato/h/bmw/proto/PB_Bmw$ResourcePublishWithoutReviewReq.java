package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request pairing a ticket id with the shared base request. Both public fields feed equals and
 * hashCode, so changing either while the object sits in a hash-based collection leaves it
 * unreachable there.
 */
@RpcKeep
public final class PB_Bmw$ResourcePublishWithoutReviewReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @NameAlias("BaseReq")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 1)
    public String ticketId;

    /**
     * Shallow copy via Object.clone: the clone shares this baseReq instance.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$ResourcePublishWithoutReviewReq)) {
            return super.equals(obj);
        } else {
            PB_Bmw$ResourcePublishWithoutReviewReq other = (PB_Bmw$ResourcePublishWithoutReviewReq)obj;
            String ticketId = this.ticketId;
            if (ticketId != null) {
                if (!ticketId.equals(other.ticketId)) {
                    return false;
                }
            } else if (other.ticketId != null) {
                return false;
            }

            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = other.baseReq;
            if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                    return false;
                }
            } else if (otherBaseReq != null) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0. Example: ticketId "a" (hash 97) and a null baseReq give 31 * 97 =
        // 3007.
        String ticketId = this.ticketId;
        int result = (ticketId != null ? ticketId.hashCode() : 0) + 0;
        result *= 31;
        PB_Base$BaseReq baseReq = this.baseReq;
        int hash = result + (baseReq != null ? baseReq.hashCode() : 0);
        return hash;
    }
}
