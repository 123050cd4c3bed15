package com.welsato.h.ei_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request to use tickets for a question.
 */
@RpcKeep
public final class PB_EI_Ticket$EIUseTicketReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    public long questionId;
    
    /**
     * Taken as sent. Zero or negative counts are not rejected here and simply take part in equals
     * and hashCode.
     */
    @RpcFieldTag(id = 2)
    public int ticketUsed;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    
    public PB_EI_Ticket$EIUseTicketReq() {
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares baseReq.
        return super.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Ticket$EIUseTicketReq)) {
            return super.equals(o);
        } else {
            PB_EI_Ticket$EIUseTicketReq other = (PB_EI_Ticket$EIUseTicketReq) o;
            if (this.questionId != other.questionId) {
                return false;
            } else if (this.ticketUsed != other.ticketUsed) {
                return false;
            } else {
                PB_Base$BaseReq baseReq = this.baseReq;
                PB_Base$BaseReq otherBaseReq = other.baseReq;
                return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
            }
        }
    }
    
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (int) (this.questionId ^ this.questionId >>> 32);
        result = result * 31 + this.ticketUsed;
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
