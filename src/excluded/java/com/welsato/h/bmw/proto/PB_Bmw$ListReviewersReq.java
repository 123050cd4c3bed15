package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_Bmw$ListReviewersReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    /**
     * A primitive int cannot be null. It defaults to 0, so an unset value and an explicit 0 look
     * the same here.
     */
    @RpcFieldTag(
        id = 1
    )
    public int ticketType;

    /**
     * Compared with String.equals, so case and whitespace count.
     */
    @RpcFieldTag(
        id = 2
    )
    public String metaKey;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Bmw$ListReviewersReq)) {
            return super.equals(obj);
        } else {
            PB_Bmw$ListReviewersReq other = (PB_Bmw$ListReviewersReq)obj;
            // The cheap int check runs first and returns before any object comparison.
            if (this.ticketType != other.ticketType) {
                return false;
            } else {
                Object this$metaKey = this.metaKey;
                Object other$metaKey = other.metaKey;
                if (this$metaKey != null) {
                    if (!this$metaKey.equals(other$metaKey)) {
                        return false;
                    }
                } else if (other$metaKey != null) {
                    return false;
                }

                Object this$baseReq = this.baseReq;
                Object other$baseReq = other.baseReq;
                if (this$baseReq != null) {
                    if (!this$baseReq.equals(other$baseReq)) {
                        return false;
                    }
                } else if (other$baseReq != null) {
                    return false;
                }

                return true;
            }
        }
    }

    /**
     * Example: ticketType 2 with metaKey and baseReq null gives ((0*31+2)*31+0)*31+0 = 1922.
     */
    public int hashCode() {
        int result = 0;
        result = result * 31 + this.ticketType;
        result = result * 31 + (this.metaKey != null ? this.metaKey.hashCode() : 0);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
