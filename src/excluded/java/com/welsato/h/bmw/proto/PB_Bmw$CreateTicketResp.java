package com.welsato.h.bmw.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Two responses with both fields null are equal and hash to 0.
 */
@RpcKeep
public final class PB_Bmw$CreateTicketResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 1)
    public Model_Bmw$TicketPack ticketPack;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    public PB_Bmw$CreateTicketResp() {
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof PB_Bmw$CreateTicketResp)) {
            // This falls back to identity, already ruled out above, so a different type yields
            // false.
            return super.equals(other);
        } else {
            PB_Bmw$CreateTicketResp o = (PB_Bmw$CreateTicketResp)other;
            Model_Bmw$TicketPack currTicketPack = this.ticketPack;
            Model_Bmw$TicketPack otherTicketPack = o.ticketPack;
            if (currTicketPack != null) {
                if (!currTicketPack.equals(otherTicketPack)) {
                    return false;
                }
            } else if (otherTicketPack != null) {
                return false;
            }

            PB_Base$BaseResp currBaseResp = this.baseResp;
            PB_Base$BaseResp otherBaseResp = o.baseResp;
            if (currBaseResp != null) {
                if (!currBaseResp.equals(otherBaseResp)) {
                    return false;
                }
            } else if (otherBaseResp != null) {
                return false;
            }

            return true;
        }
    }

    /**
     * The copy is shallow: the clone shares ticketPack and baseResp with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * A null field adds 0, so the result depends only on the nested hashCode values and the order
     * they are folded in.
     */
    public int hashCode() {
        int hashCode = 0;
        Model_Bmw$TicketPack currTicketPack = this.ticketPack;
        hashCode = hashCode * 31 + (currTicketPack != null ? currTicketPack.hashCode() : 0);

        PB_Base$BaseResp currBaseResp = this.baseResp;
        hashCode = hashCode * 31 + (currBaseResp != null ? currBaseResp.hashCode() : 0);

        return hashCode;
    }
}
