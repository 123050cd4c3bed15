package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Response with the order parameters; equals and hashCode cover the same six fields, baseResp last
 * in both.
 */
@RpcKeep
public final class PB_EI_COMMERCE_ORDER$GetOrderParamsResp implements Serializable, Cloneable {

   
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
    
    @RpcFieldTag(
            id = 1
    )
    public String merchantID;   
    @RpcFieldTag(
            id = 2
    )
    public String sign;   
    /**
     * A primitive long, so an absent timestamp reads as 0.
     */
    @RpcFieldTag(
            id = 3
    )
    public long timestamp;
    
    @RpcFieldTag(
            id = 4
    )
    public String bizContent;
    
    @RpcFieldTag(
            id = 5
    )
    public String orderID;

    /**
     * Shallow copy; baseResp is shared with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    private static final long serialVersionUID = 0L;

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_COMMERCE_ORDER$GetOrderParamsResp)) {
            // Always false here, because Object.equals is identity and o is not this.
            return super.equals(o);
        } else {
            PB_EI_COMMERCE_ORDER$GetOrderParamsResp other = (PB_EI_COMMERCE_ORDER$GetOrderParamsResp)o;
            if (this.merchantID != null) {
                if (!this.merchantID.equals(other.merchantID)) {
                    return false;
                }
            } else if (other.merchantID != null)
                return false;
            
            if (this.sign != null) {
                if (!this.sign.equals(other.sign)) {
                    return false;
                }
            } else if (other.sign != null)
                return false;            
            
            // Compared by value; a primitive needs no null check.
            if (this.timestamp != other.timestamp)
                return false;
            
            if (this.bizContent != null) {
                if (!this.bizContent.equals(other.bizContent)) {
                    return false;
                }
            } else if (other.bizContent != null)
                return false;
            if (this.orderID != null) {
                if (!this.orderID.equals(other.orderID)) {
                    return false;
                }
            } else if (other.orderID != null)
                return false;
            if (this.baseResp != null) {
                if (!this.baseResp.equals(other.baseResp)) {
                    return false;
                }
            } else if (other.baseResp != null)
                return false;
            return true;
        }
    }

    public int hashCode() {
        int hashCode = 0;
        hashCode *= 31;
        hashCode += this.merchantID == null ? 0 : this.merchantID.hashCode();
        hashCode *= 31;
        hashCode += this.sign == null ? 0 : this.sign.hashCode();  
        hashCode *= 31;
        // Folds the high 32 bits into the low ones, the same mix Long.hashCode uses. For timestamp
        // 1L<<32 the xor is 0x1_0000_0001 and the int cast keeps 1.
        hashCode += (int) (this.timestamp ^ (this.timestamp >>> 32));
        hashCode *= 31;
        hashCode += this.bizContent == null ? 0 : this.bizContent.hashCode();
        hashCode *= 31;
        hashCode += this.orderID == null ? 0 : this.orderID.hashCode();
        hashCode *= 31;
        hashCode += this.baseResp == null ? 0 : this.baseResp.hashCode();
        return hashCode;
    }
}
