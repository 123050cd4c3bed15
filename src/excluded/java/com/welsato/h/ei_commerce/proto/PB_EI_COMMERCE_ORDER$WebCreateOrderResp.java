package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response to create-order. equals needs orderID, pipoSubscriptionID and baseResp all to match,
 * and a null field matches only null.
 */
@RpcKeep
public final class PB_EI_COMMERCE_ORDER$WebCreateOrderResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    @RpcFieldTag(id = 255)
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;

    @RpcFieldTag(id = 1)
    @NameAlias("OrderID")
    public String orderID;

    @RpcFieldTag(id = 2)
    @NameAlias("PipoSubscriptionID")
    public String pipoSubscriptionID;

    /**
     * Shallow copy: baseResp is shared with the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PB_EI_COMMERCE_ORDER$WebCreateOrderResp) {
            PB_EI_COMMERCE_ORDER$WebCreateOrderResp other = (PB_EI_COMMERCE_ORDER$WebCreateOrderResp)obj;
            if(!(orderID == null ? other.orderID == null : orderID.equals(other.orderID))) {
                return false;
            }
            if(!(pipoSubscriptionID == null ? other.pipoSubscriptionID == null : pipoSubscriptionID.equals(other.pipoSubscriptionID))) {
                return false;
            }
            if(!(baseResp == null ? other.baseResp == null : baseResp.equals(other.baseResp))) {
                return false;
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // With only orderID "a" set: "a".hashCode() is 97, multiplied by 31 twice gives 93217.
        int result = 0;
        result = (result * 31 + (orderID == null ? 0 : orderID.hashCode()));
        result = (result * 31 + (pipoSubscriptionID == null ? 0 : pipoSubscriptionID.hashCode()));
        result = (result * 31 + (baseResp == null ? 0 : baseResp.hashCode()));
        return result;
    }
}
