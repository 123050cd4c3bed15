package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Tags 1 to 8 carry the same field names as GetOrderParamsReq, but tag 9 holds libraNamespace
 * where that class holds requestID, and tags 10 to 12 exist only here.
 */
@RpcKeep
public final class PB_EI_COMMERCE_ORDER$GetSubsOrderParamsReq implements Serializable, Cloneable {

   
    /**
     * BaseReq at tag 255 stays clear of the business tags 1 to 12.
     */
    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseReq")
    public PB_Base$BaseReq baseReq;
    @RpcFieldTag(
            id = 1
    )
    public String amountValue;
    @RpcFieldTag(
            id = 2
    )
    public String currency;
    @RpcFieldTag(
            id = 3
    )
    public String paymentMethod;
    @RpcFieldTag(
            id = 4
    )
    public String productID;
    @RpcFieldTag(
            id = 5
    )
    public String accountID;
    /**
     * A primitive int, so an unset type reads as 0.
     */
    @RpcFieldTag(
            id = 6
    )
    public int type;
    @RpcFieldTag(
            id = 7
    )
    public String fromSource;
    @RpcFieldTag(
            id = 8
    )
    public String sourceInfo;
    @RpcFieldTag(
            id = 9
    )
    public String libraNamespace;
    @RpcFieldTag(
            id = 10
    )
    public String libraGroup;
    @RpcFieldTag(
            id = 11
    )
    public String couponID;
    @RpcFieldTag(
            id = 12
    )
    public String packageID;
    
    /**
     * Shallow copy; the clone shares baseReq with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Fixed at 0; changing it breaks deserialization of earlier serialized instances.
     */
    private static final long serialVersionUID = 0L;

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_COMMERCE_ORDER$GetSubsOrderParamsReq)) {
            // Always false for other types, because Object.equals is identity.
            return super.equals(o);
        } else {
            PB_EI_COMMERCE_ORDER$GetSubsOrderParamsReq other = (PB_EI_COMMERCE_ORDER$GetSubsOrderParamsReq)o;
            // Each String field: null equals null, and null never equals a set value.
            if (this.amountValue != null) {
                if (!this.amountValue.equals(other.amountValue)) {
                    return false;
                }
            } else if (other.amountValue != null) {
                return false;
            }

            if (this.currency != null) {
                if (!this.currency.equals(other.currency)) {
                    return false;
                }
            } else if (other.currency != null) {
                return false;
            }

            if (this.paymentMethod != null) {
                if (!this.paymentMethod.equals(other.paymentMethod)) {
                    return false;
                }
            } else if (other.paymentMethod != null) {
                return false;
            }

            if (this.productID != null) {
                if (!this.productID.equals(other.productID)) {
                    return false;
                }
            } else if (other.productID != null) {
                return false;
            }

            if (this.accountID != null) {
                if (!this.accountID.equals(other.accountID)) {
                    return false;
                }
            } else if (other.accountID != null) {
                return false;
            }

            if (this.type != other.type) {
                return false;
            }

            if (this.fromSource != null) {
                if (!this.fromSource.equals(other.fromSource)) {
                    return false;
                }
            } else if (other.fromSource != null) {
                return false;
            }

            if (this.sourceInfo != null) {
                if (!this.sourceInfo.equals(other.sourceInfo)) {
                    return false;
                }
            } else if (other.sourceInfo != null) {
                return false;
            }

            if (this.libraNamespace != null) {
                if (!this.libraNamespace.equals(other.libraNamespace)) {
                    return false;
                }
            } else if (other.libraNamespace != null) {
                return false;
            }

            if (this.libraGroup != null) {
                if (!this.libraGroup.equals(other.libraGroup)) {
                    return false;
                }
            } else if (other.libraGroup != null) {
                return false;
            }

            if (this.couponID != null) {
                if (!this.couponID.equals(other.couponID)) {
                    return false;
                }
            } else if (other.couponID != null) {
                return false;
            }

            if (this.packageID != null) {
                if (!this.packageID.equals(other.packageID)) {
                    return false;
                }
            } else if (other.packageID != null) {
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

    /**
     * Thirteen fields fold as h*31+field in the same order equals checks them. The int wraps on
     * overflow: type 2 with everything else null gives 2*31^7 = 55025228222, which wraps to
     * -809346626.
     */
    public int hashCode() {
        byte hashCode = 0;
        int hashCode1 = hashCode * 31 + (this.amountValue == null?0:this.amountValue.hashCode());
        hashCode1 = hashCode1 * 31 + (this.currency == null?0:this.currency.hashCode());
        hashCode1 = hashCode1 * 31 + (this.paymentMethod == null?0:this.paymentMethod.hashCode());
        hashCode1 = hashCode1 * 31 + (this.productID == null?0:this.productID.hashCode());
        hashCode1 = hashCode1 * 31 + (this.accountID == null?0:this.accountID.hashCode());
        // type is already an int, so it adds directly with no null check.
        hashCode1 = hashCode1 * 31 + this.type;
        hashCode1 = hashCode1 * 31 + (this.fromSource == null?0:this.fromSource.hashCode());
        hashCode1 = hashCode1 * 31 + (this.sourceInfo == null?0:this.sourceInfo.hashCode());
        hashCode1 = hashCode1 * 31 + (this.libraNamespace == null?0:this.libraNamespace.hashCode());
        hashCode1 = hashCode1 * 31 + (this.libraGroup == null?0:this.libraGroup.hashCode());
        hashCode1 = hashCode1 * 31 + (this.couponID == null?0:this.couponID.hashCode());
        hashCode1 = hashCode1 * 31 + (this.packageID == null?0:this.packageID.hashCode());
        hashCode1 = hashCode1 * 31 + (this.baseReq == null?0:this.baseReq.hashCode());
        return hashCode1;
    }
 
}
