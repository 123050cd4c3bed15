package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone shares the same baseResp instance with the original.
        return super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveResp)) {
            // For any other type this falls back to Object identity, and since o is not this, the
            // result is false.
            return super.equals(o);
        }
        PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveResp pbEiCommerceOrder$WebSubscriptionReActiveResp = (PB_EI_COMMERCE_ORDER$WebSubscriptionReActiveResp) o;
        PB_Base$BaseResp pb_Base$BaseResp = this.baseResp;
        if (pb_Base$BaseResp != null ? !pb_Base$BaseResp.equals(pbEiCommerceOrder$WebSubscriptionReActiveResp.baseResp) : pbEiCommerceOrder$WebSubscriptionReActiveResp.baseResp != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PB_Base$BaseResp pb_Base$BaseResp = this.baseResp;
        // Hashes only baseResp, with null giving 0, so two objects that equals treats as equal
        // always hash alike.
        return 0 + (pb_Base$BaseResp != null ? pb_Base$BaseResp.hashCode() : 0);
    }
}
