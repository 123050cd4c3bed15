package com.welsato.h.ei_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response reporting the remaining ticket count, the chat and solution ids, and the showRatePop
 * flag.
 */
@RpcKeep
public final class PB_EI_Ticket$AskTutorByTicketResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    public int ticketRemain;
    
    @RpcFieldTag(id = 2)
    public long chatID;
    
    @RpcFieldTag(id = 3)
    public long solutionID;
    
    @RpcFieldTag(id = 4)
    public boolean showRatePop;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    
    public PB_EI_Ticket$AskTutorByTicketResp() {
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares baseResp with this object.
        return super.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Ticket$AskTutorByTicketResp)) {
            // Objects of any other type, and null, compare unequal here.
            return super.equals(o);
        } else {
            PB_EI_Ticket$AskTutorByTicketResp other = (PB_EI_Ticket$AskTutorByTicketResp) o;
            if (this.ticketRemain != other.ticketRemain) {
                return false;
            } else if (this.chatID != other.chatID) {
                return false;
            } else if (this.solutionID != other.solutionID) {
                return false;
            } else if (this.showRatePop != other.showRatePop) {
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
        // int fields are added as they are, so a negative ticketRemain adds a negative term.
        // Overflow in result * 31 simply wraps, and equal objects still get equal hashes.
        result = result * 31 + this.ticketRemain;
        result = result * 31 + (int) (this.chatID ^ this.chatID >>> 32);
        result = result * 31 + (int) (this.solutionID ^ this.solutionID >>> 32);
        result = result * 31 + (this.showRatePop ? 1 : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
