package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Ticket settings. Two long counters and a switch, all primitives.
 */
@RpcKeep
public final class PB_EI_COMMERCE_AD$ADConfigTicket implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(
        id = 1
    )
    public long watchTimesPerTicket;
    @RpcFieldTag(
        id = 2
    )
    public long adTicketLimitOneday;
    @RpcFieldTag(
        id = 3
    )
    @NameAlias("switch")
    public boolean switch_;

    public PB_EI_COMMERCE_AD$ADConfigTicket() {
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Every field is primitive, so the clone is fully independent.
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_AD$ADConfigTicket)) {
            // Identity was checked already, so other types always compare unequal.
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_AD$ADConfigTicket other = (PB_EI_COMMERCE_AD$ADConfigTicket)obj;
            if (this.watchTimesPerTicket != other.watchTimesPerTicket) {
                return false;
            } else if (this.adTicketLimitOneday != other.adTicketLimitOneday) {
                return false;
            } else {
                return this.switch_ == other.switch_;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: watchTimesPerTicket 3, adTicketLimitOneday 5, switch on gives (3*31+5)*31+1 =
        // 3039.
        int result = 0;
        long $v = this.watchTimesPerTicket;
        result = result * 31 + (int)($v ^ $v >>> 32);
        $v = this.adTicketLimitOneday;
        result = result * 31 + (int)($v ^ $v >>> 32);
        result = result * 31 + (this.switch_ ? 1 : 0);
        return result;
    }
}
