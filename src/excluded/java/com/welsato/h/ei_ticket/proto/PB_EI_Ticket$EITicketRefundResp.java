package com.welsato.h.ei_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response listing refund records.
 */
@RpcKeep
public final class PB_EI_Ticket$EITicketRefundResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    /**
     * May be null. Null equals only null, while an empty list equals any other empty list.
     */
    @RpcFieldTag(
        id = 1, tag = RpcFieldTag.Tag.REPEATED
    )
    public List<PB_EI_Ticket$TicketRefund> records;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    
    public PB_EI_Ticket$EITicketRefundResp() {
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the records list, so adding or removing a record shows in
        // both objects.
        return super.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Ticket$EITicketRefundResp)) {
            return super.equals(o);
        } else {
            PB_EI_Ticket$EITicketRefundResp other = (PB_EI_Ticket$EITicketRefundResp) o;
            List<PB_EI_Ticket$TicketRefund> records = this.records;
            List<PB_EI_Ticket$TicketRefund> otherRecords = other.records;
            if (records == null) {
                if (otherRecords != null) {
                    return false;
                }
            } else if (!records.equals(otherRecords)) {
                return false;
            }
            PB_Base$BaseResp baseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = other.baseResp;
            return baseResp == null ? otherBaseResp == null : baseResp.equals(otherBaseResp);
        }
    }
    
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + (this.records != null ? this.records.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
