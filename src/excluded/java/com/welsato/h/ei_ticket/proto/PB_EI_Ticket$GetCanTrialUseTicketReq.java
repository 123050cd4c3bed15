package com.welsato.h.ei_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request with no fields of its own beyond baseReq.
 */
@RpcKeep
public final class PB_EI_Ticket$GetCanTrialUseTicketReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    
    public PB_EI_Ticket$GetCanTrialUseTicketReq() {
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Ticket$GetCanTrialUseTicketReq)) {
            return super.equals(o);
        } else {
            PB_EI_Ticket$GetCanTrialUseTicketReq other = (PB_EI_Ticket$GetCanTrialUseTicketReq) o;
            PB_Base$BaseReq baseReq = this.baseReq;
            PB_Base$BaseReq otherBaseReq = other.baseReq;
            // Two requests whose baseReq is null are equal.
            return baseReq == null ? otherBaseReq == null : baseReq.equals(otherBaseReq);
        }
    }
    
    @Override
    public int hashCode() {
        int result = 0;
        // With a null baseReq the hash is 0.
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
