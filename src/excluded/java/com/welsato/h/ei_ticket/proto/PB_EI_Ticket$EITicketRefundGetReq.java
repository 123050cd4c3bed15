package com.welsato.h.ei_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with the same field layout as EITicketRefundCanGetReq. The two types never compare equal
 * to each other.
 */
@RpcKeep
public final class PB_EI_Ticket$EITicketRefundGetReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    public long questionID;
    
    /**
     * Part of equals and hashCode, with null matching only null. Requests that differ only here
     * are distinct keys.
     */
    @RpcFieldTag(id = 2)
    public String idempotentID;
    
    @RpcFieldTag(id = 3)
    public long refundID;
    
    @RpcFieldTag(id = 4)
    public long solutionID;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    
    public PB_EI_Ticket$EITicketRefundGetReq() {
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares baseReq. idempotentID is an immutable String.
        return super.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Ticket$EITicketRefundGetReq)) {
            return super.equals(o);
        } else {
            PB_EI_Ticket$EITicketRefundGetReq other = (PB_EI_Ticket$EITicketRefundGetReq) o;
            if (this.questionID != other.questionID) {
                return false;
            } else {
                String idempotentID = this.idempotentID;
                String otherIdempotentID = other.idempotentID;
                if (idempotentID == null) {
                    if (otherIdempotentID != null) {
                        return false;
                    }
                } else if (!idempotentID.equals(otherIdempotentID)) {
                    return false;
                }
                if (this.refundID != other.refundID) {
                    return false;
                } else if (this.solutionID != other.solutionID) {
                    return false;
                } else {
                    PB_Base$BaseReq baseReq = this.baseReq;
                    PB_Base$BaseReq otherBaseReq = other.baseReq;
                    return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
                }
            }
        }
    }
    
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (int) (this.questionID ^ this.questionID >>> 32);
        result = result * 31 + (this.idempotentID != null ? this.idempotentID.hashCode() : 0);
        // Example of the fold: refundID = -1 gives (int)(0xFFFFFFFF_FFFFFFFF ^
        // 0x00000000_FFFFFFFF) = 0, the same term as refundID = 0.
        result = result * 31 + (int) (this.refundID ^ this.refundID >>> 32);
        result = result * 31 + (int) (this.solutionID ^ this.solutionID >>> 32);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
