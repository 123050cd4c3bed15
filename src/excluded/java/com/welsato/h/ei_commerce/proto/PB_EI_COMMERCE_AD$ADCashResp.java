package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_AD$ADCashResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 2)
    public long balance;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    @RpcFieldTag(id = 1)
    public long cashCount;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A non-matching type falls to Object identity, which already failed above, so the result
        // is false.
        if (!(obj instanceof PB_EI_COMMERCE_AD$ADCashResp)) {
            return super.equals(obj);
        }
        PB_EI_COMMERCE_AD$ADCashResp resp = (PB_EI_COMMERCE_AD$ADCashResp) obj;
        if (this.cashCount != resp.cashCount) {
            return false;
        }
        if (this.balance != resp.balance) {
            return false;
        }
        // baseResp is compared null-safely and decides the result last. Two nulls are equal.
        PB_Base$BaseResp baseResp = this.baseResp;
        PB_Base$BaseResp otherBaseResp = resp.baseResp;
        if (baseResp != null) {
            return baseResp.equals(otherBaseResp);
        }
        if (otherBaseResp != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long cashCount = this.cashCount;
        // The fields combine in the same order as equals: cashCount, then balance, then baseResp,
        // using multiplier 31. For example, cashCount 5, balance 2 and no baseResp give
        // (5*31+2)*31 = 4867.
        int cashHash = ((int) (cashCount ^ (cashCount >>> 32))) + 0;
        long balance = this.balance;
        int withBalance = (cashHash * 31) + ((int) (balance ^ (balance >>> 32)));
        PB_Base$BaseResp baseResp = this.baseResp;
        return (withBalance * 31) + (baseResp != null ? baseResp.hashCode() : 0);
    }
}
