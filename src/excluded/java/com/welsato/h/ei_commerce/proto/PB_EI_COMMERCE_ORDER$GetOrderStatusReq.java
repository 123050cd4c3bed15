package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Looks up one order by orderID; two instances are equal when orderID and baseReq match, with null
 * matching only null.
 */
@RpcKeep
public final class PB_EI_COMMERCE_ORDER$GetOrderStatusReq implements Serializable, Cloneable {

  
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
   
    @RpcFieldTag(
            id = 1
    )
    @NameAlias("OrderID")
    public String orderID;

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private static final long serialVersionUID = 0L;

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_COMMERCE_ORDER$GetOrderStatusReq)) {
            // Always false, since Object.equals is identity and o is not this.
            return super.equals(o);
        } else {
            PB_EI_COMMERCE_ORDER$GetOrderStatusReq other = (PB_EI_COMMERCE_ORDER$GetOrderStatusReq)o;
            if (this.orderID != null) {
                if (!this.orderID.equals(other.orderID)) {
                    return false;
                }
            } else if (other.orderID != null) {
                return false;
            }

            if (this.baseReq != null) {
                if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }
            } else if (other.baseReq != null) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        // The byte 0 widens to int, so the first product is 0 and orderID's hash enters unscaled.
        // With both fields null the result is 0.
        byte hashCode = 0;
        int hashCode1 = hashCode * 31 + (this.orderID == null?0:this.orderID.hashCode());
        hashCode1 = hashCode1 * 31 + (this.baseReq == null?0:this.baseReq.hashCode());
        return hashCode1;
    }
    
}
