package com.welsato.h.ei_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

/**
 * One refund record, used as an element of EITicketRefundResp.records. It holds no base field.
 */
@RpcKeep
public final class PB_EI_Ticket$TicketRefund implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    public String idempotentID;
    
    @RpcFieldTag(id = 2)
    public long source;
    
    @RpcFieldTag(id = 3)
    public long changeType;
    
    @RpcFieldTag(id = 4)
    public long amount;
    
    @RpcFieldTag(id = 5)
    public String reason;
    
    /**
     * A long here, unlike the boolean isGet in EITicketRefundCanGetResp. Any value is compared
     * numerically.
     */
    @RpcFieldTag(id = 6)
    public long isGet;
    
    @RpcFieldTag(id = 7)
    public long gotAt;
    
    @RpcFieldTag(id = 8)
    public long createAt;
    
    @RpcFieldTag(id = 9)
    public long id;
    
    public PB_EI_Ticket$TicketRefund() {
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Every field is a long or an immutable String, so the shallow clone shares no mutable
        // state.
        return super.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Ticket$TicketRefund)) {
            return super.equals(o);
        } else {
            PB_EI_Ticket$TicketRefund other = (PB_EI_Ticket$TicketRefund) o;
            // One pair of locals is reused for idempotentID and then reason. Null matches only
            // null.
            String value = this.idempotentID;
            String otherValue = other.idempotentID;
            if (value == null) {
                if (otherValue != null) {
                    return false;
                }
            } else if (!value.equals(otherValue)) {
                return false;
            }
            if (this.source != other.source) {
                return false;
            } else if (this.changeType != other.changeType) {
                return false;
            } else if (this.amount != other.amount) {
                return false;
            } else {
                value = this.reason;
                otherValue = other.reason;
                if (value == null) {
                    if (otherValue != null) {
                        return false;
                    }
                } else if (!value.equals(otherValue)) {
                    return false;
                }
                if (this.isGet != other.isGet) {
                    return false;
                } else if (this.gotAt != other.gotAt) {
                    return false;
                } else if (this.createAt != other.createAt) {
                    return false;
                } else {
                    // id is compared last. Two records with equal ids but any other differing
                    // field are still unequal.
                    return this.id == other.id;
                }
            }
        }
    }
    
    @Override
    public int hashCode() {
        int result = 0;
        // Nine fields are combined in declaration order, the same fields that equals checks, so
        // the two stay consistent.
        result = result * 31 + (this.idempotentID != null ? this.idempotentID.hashCode() : 0);
        result = result * 31 + (int) (this.source ^ this.source >>> 32);
        result = result * 31 + (int) (this.changeType ^ this.changeType >>> 32);
        result = result * 31 + (int) (this.amount ^ this.amount >>> 32);
        result = result * 31 + (this.reason != null ? this.reason.hashCode() : 0);
        result = result * 31 + (int) (this.isGet ^ this.isGet >>> 32);
        result = result * 31 + (int) (this.gotAt ^ this.gotAt >>> 32);
        result = result * 31 + (int) (this.createAt ^ this.createAt >>> 32);
        result = result * 31 + (int) (this.id ^ this.id >>> 32);
        return result;
    }
}
