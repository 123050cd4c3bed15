package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request identifying a ticket by ticketId, plus the shared base request.
 */
@RpcKeep
public final class PB_Bmw$ResourcePublishCancelReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    /**
     * Compared as exact text, so ids that differ only in case or whitespace are unequal.
     */
    @RpcFieldTag(id = 1)
    public String ticketId;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            if (other instanceof PB_Bmw$ResourcePublishCancelReq) {
                PB_Bmw$ResourcePublishCancelReq that = (PB_Bmw$ResourcePublishCancelReq)other;
                // A null ticketId equals only another null ticketId.
                if (this.ticketId == null) {
                    if (that.ticketId != null) {
                        return false;
                    }
                } else if (!this.ticketId.equals(that.ticketId)) {
                    return false;
                }

                if (this.baseReq == null) {
                    if (that.baseReq != null) {
                        return false;
                    }
                } else if (!this.baseReq.equals(that.baseReq)) {
                    return false;
                }

                return true;
            } else {
                return super.equals(other);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Example: ticketId hash t with a null baseReq gives 31*t.
        result = result * 31 + (this.ticketId != null ? this.ticketId.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
