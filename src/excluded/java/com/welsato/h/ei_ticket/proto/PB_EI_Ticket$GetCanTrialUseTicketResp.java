package com.welsato.h.ei_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response telling whether trial use is allowed.
 */
@RpcKeep
public final class PB_EI_Ticket$GetCanTrialUseTicketResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    public boolean canTrial;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    
    public PB_EI_Ticket$GetCanTrialUseTicketResp() {
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares baseResp.
        return super.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Ticket$GetCanTrialUseTicketResp)) {
            return super.equals(o);
        } else {
            PB_EI_Ticket$GetCanTrialUseTicketResp other = (PB_EI_Ticket$GetCanTrialUseTicketResp) o;
            if (this.canTrial != other.canTrial) {
                return false;
            } else {
                PB_Base$BaseResp baseResp = this.baseResp;
                PB_Base$BaseResp otherBaseResp = other.baseResp;
                return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
            }
        }
    }
    
    @Override
    public int hashCode() {
        int result = 0;
        // With a null baseResp, the hash is 31 when canTrial is true and 0 when it is false.
        result = result * 31 + (this.canTrial ? 1 : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
