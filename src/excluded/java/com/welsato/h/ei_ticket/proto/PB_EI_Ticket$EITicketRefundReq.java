package com.welsato.h.ei_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request naming one question by id. Equality depends only on questionID and baseReq.
 */
@RpcKeep
public final class PB_EI_Ticket$EITicketRefundReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long questionID;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;

    public PB_EI_Ticket$EITicketRefundReq() {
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
        } else if (!(o instanceof PB_EI_Ticket$EITicketRefundReq)) {
            return super.equals(o);
        } else {
            PB_EI_Ticket$EITicketRefundReq other = (PB_EI_Ticket$EITicketRefundReq) o;
            if (this.questionID != other.questionID) {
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
        // With questionID = 5 and a null baseReq, the hash is (0 * 31 + 5) * 31 + 0 = 155.
        result = result * 31 + (int) (this.questionID ^ this.questionID >>> 32);
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
