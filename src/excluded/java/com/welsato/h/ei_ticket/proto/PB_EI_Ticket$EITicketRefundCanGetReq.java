package com.welsato.h.ei_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request keyed by question, refund and solution ids, plus an idempotentID.
 */
@RpcKeep
public final class PB_EI_Ticket$EITicketRefundCanGetReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    public long questionID;
    
    /**
     * Part of equals and hashCode. Two requests with the same ids but a different idempotentID are
     * unequal, and null matches only null.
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
    
    public PB_EI_Ticket$EITicketRefundCanGetReq() {
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Ticket$EITicketRefundCanGetReq)) {
            // The instanceof check means an EITicketRefundGetReq with identical fields is still
            // not equal to this object.
            return super.equals(o);
        } else {
            PB_EI_Ticket$EITicketRefundCanGetReq other = (PB_EI_Ticket$EITicketRefundCanGetReq) o;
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
        // Fields are combined in declaration order. Reordering these lines changes the hash values
        // but keeps them consistent with equals.
        result = result * 31 + (int) (this.questionID ^ this.questionID >>> 32);
        result = result * 31 + (this.idempotentID != null ? this.idempotentID.hashCode() : 0);
        result = result * 31 + (int) (this.refundID ^ this.refundID >>> 32);
        result = result * 31 + (int) (this.solutionID ^ this.solutionID >>> 32);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
