package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_AD$ADConfigAnswerCard implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 2)
    public long cashCardLimitPerWeek;
    @RpcFieldTag(id = 4)
    public long cashTicketCosts;
    @RpcFieldTag(id = 3)
    public long cashTicketLimitPerWeek;
    @RpcFieldTag(id = 1)
    @NameAlias("switch")
    public boolean switch_;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other type falls to Object identity, which already failed above, so the result is
        // false.
        if (!(obj instanceof PB_EI_COMMERCE_AD$ADConfigAnswerCard)) {
            return super.equals(obj);
        }
        PB_EI_COMMERCE_AD$ADConfigAnswerCard card = (PB_EI_COMMERCE_AD$ADConfigAnswerCard) obj;
        if (this.switch_ != card.switch_) {
            return false;
        }
        if (this.cashCardLimitPerWeek != card.cashCardLimitPerWeek) {
            return false;
        }
        if (this.cashTicketLimitPerWeek != card.cashTicketLimitPerWeek) {
            return false;
        }
        if (this.cashTicketCosts != card.cashTicketCosts) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // switch_ contributes 31 or 0. Each long is folded by XORing its halves, and the folded
        // values are added in equals order with multiplier 31. For example, switch_ true and all
        // three longs 0 give 31*31*31 = 29791.
        int switchHash = ((this.switch_ ? 1 : 0) + 0) * 31;
        long cardLimit = this.cashCardLimitPerWeek;
        int withCardLimit = switchHash + ((int) (cardLimit ^ (cardLimit >>> 32)));
        long ticketLimit = this.cashTicketLimitPerWeek;
        int withTicketLimit = (withCardLimit * 31) + ((int) (ticketLimit ^ (ticketLimit >>> 32)));
        long ticketCosts = this.cashTicketCosts;
        return (withTicketLimit * 31) + ((int) (ticketCosts ^ (ticketCosts >>> 32)));
    }
}
