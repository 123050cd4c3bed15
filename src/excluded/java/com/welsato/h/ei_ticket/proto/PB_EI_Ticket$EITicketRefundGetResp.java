package com.welsato.h.ei_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response holding an amount and a total count.
 */
@RpcKeep
public final class PB_EI_Ticket$EITicketRefundGetResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    public long amount;
    
    @RpcFieldTag(id = 2)
    public long totalCount;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    
    public PB_EI_Ticket$EITicketRefundGetResp() {
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Ticket$EITicketRefundGetResp)) {
            // Any other type, and null, gives false.
            return super.equals(o);
        } else {
            PB_EI_Ticket$EITicketRefundGetResp other = (PB_EI_Ticket$EITicketRefundGetResp) o;
            if (this.amount != other.amount) {
                return false;
            } else if (this.totalCount != other.totalCount) {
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
        // Folding makes -1 and 0 contribute the same term, 0. Hashes can collide, but equals still
        // tells the two values apart.
        result = result * 31 + (int) (this.amount ^ this.amount >>> 32);
        result = result * 31 + (int) (this.totalCount ^ this.totalCount >>> 32);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
