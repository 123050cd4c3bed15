package com.welsato.h.ei_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response describing a refund: whether it was got and when, the amount, whether it can be got, a
 * status code and an expiry time.
 */
@RpcKeep
public final class PB_EI_Ticket$EITicketRefundCanGetResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    
    @RpcFieldTag(id = 1)
    public boolean isGet;
    
    /**
     * gotAt and expiredAt are plain longs. No unit, and no ordering between them, is checked here.
     */
    @RpcFieldTag(id = 2)
    public long gotAt;
    
    @RpcFieldTag(id = 3)
    public long amount;
    
    @RpcFieldTag(id = 4)
    public boolean canGet;
    
    /**
     * Compared numerically only; this class gives no meaning to the individual values.
     */
    @RpcFieldTag(id = 5)
    public int status;
    
    @RpcFieldTag(id = 6)
    public long expiredAt;
    
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    
    public PB_EI_Ticket$EITicketRefundCanGetResp() {
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_Ticket$EITicketRefundCanGetResp)) {
            return super.equals(o);
        } else {
            PB_EI_Ticket$EITicketRefundCanGetResp other = (PB_EI_Ticket$EITicketRefundCanGetResp) o;
            if (this.isGet != other.isGet) {
                return false;
            } else if (this.gotAt != other.gotAt) {
                return false;
            } else if (this.amount != other.amount) {
                return false;
            } else if (this.canGet != other.canGet) {
                return false;
            } else if (this.status != other.status) {
                return false;
            } else if (this.expiredAt != other.expiredAt) {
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
        // The two flags add 1 or 0. Swapping isGet and canGet changes the hash, because each term
        // is multiplied by 31 before the next is added.
        result = result * 31 + (this.isGet ? 1 : 0);
        result = result * 31 + (int) (this.gotAt ^ this.gotAt >>> 32);
        result = result * 31 + (int) (this.amount ^ this.amount >>> 32);
        result = result * 31 + (this.canGet ? 1 : 0);
        result = result * 31 + this.status;
        result = result * 31 + (int) (this.expiredAt ^ this.expiredAt >>> 32);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
