package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Req implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 1)
    public int plusPurchaseChannel;
    @RpcFieldTag(id = 255)
    public PB_Base$BaseReq baseReq;

    /**
     * clone copies only references, so the copy and the original share one baseReq object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Req)) {
            // Object.equals is identity, which the first check already ruled out, so any other
            // type yields false.
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Req that = (PB_EI_COMMERCE_PLUS$GetPlusPurchaseConfigV2Req)obj;
            if (this.plusPurchaseChannel != that.plusPurchaseChannel) {
                return false;
            }
            if (this.baseReq == null ? that.baseReq != null : !this.baseReq.equals(that.baseReq)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // Fields fold in declaration order with multiplier 31. Channel 3 with a null baseReq gives
        // (0*31+3)*31+0 = 93.
        result = result * 31 + this.plusPurchaseChannel;
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
    }
}
