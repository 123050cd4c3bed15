package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Field order in the class differs from tag order. The annotations assign tags 1 to 4, and baseReq
 * sits at tag 255.
 */
@RpcKeep
public final class PB_EI_COMMERCE_AD$ADCashReq implements Serializable, Cloneable {
    private static final long serialVersionUID = 0;

    @RpcFieldTag(id = 255)
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(id = 2)
    public long bizID;
    @RpcFieldTag(id = 3)
    public int bizIDType;
    @RpcFieldTag(id = 1)
    public int bizType;
    @RpcFieldTag(id = 4)
    public long idemTimestamp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A non-matching type falls to Object.equals, which is identity. Identity already failed
        // above, so this returns false.
        if (!(obj instanceof PB_EI_COMMERCE_AD$ADCashReq)) {
            return super.equals(obj);
        }
        PB_EI_COMMERCE_AD$ADCashReq req = (PB_EI_COMMERCE_AD$ADCashReq) obj;
        if (this.bizType != req.bizType) {
            return false;
        }
        if (this.bizID != req.bizID) {
            return false;
        }
        if (this.bizIDType != req.bizIDType) {
            return false;
        }
        if (this.idemTimestamp != req.idemTimestamp) {
            return false;
        }
        // Two null baseReq values count as equal. A non-null one defers to BaseReq.equals, and
        // that result is final.
        PB_Base$BaseReq baseReq = this.baseReq;
        PB_Base$BaseReq otherBaseReq = req.baseReq;
        if (baseReq != null) {
            return baseReq.equals(otherBaseReq);
        }
        if (otherBaseReq != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XORing its halves. For example, bizID 0x100000001 folds
        // to 1 ^ 1 = 0. The fields match those in equals, so equal requests hash alike.
        int head = ((this.bizType + 0) * 31) + ((int) (this.bizID ^ (this.bizID >>> 32)));
        int idType = this.bizIDType;
        long timestamp = this.idemTimestamp;
        int withTimestamp = (((head * 31) + idType) * 31) + ((int) (timestamp ^ (timestamp >>> 32)));
        PB_Base$BaseReq baseReq = this.baseReq;
        return (withTimestamp * 31) + (baseReq != null ? baseReq.hashCode() : 0);
    }
}
