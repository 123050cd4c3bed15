package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseReq;

import java.io.Serializable;

import app.binding3.NameAlias;

/**
 * Request message; equals and hashCode both cover all ten fields, so a field added here must go
 * into both to keep equal objects hashing alike.
 */
@RpcKeep
public final class PB_EI_COMMERCE_ORDER$GetOrderParamsReq implements Serializable, Cloneable {

   
    /**
     * Tag 255 sits apart from the business tags 1 to 9; NameAlias gives the capitalised name
     * BaseReq alongside the Java field name.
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
     * A primitive int, so an unset type reads as 0 and compares equal to an explicit 0.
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
    public String requestID;

    /**
     * Shallow copy from Object.clone: the copy shares the same baseReq instance, and the String
     * fields are immutable.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Fixed at 0; changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 0L;

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PB_EI_COMMERCE_ORDER$GetOrderParamsReq)) {
            // Object.equals is an identity check and o is not this here, so any other type yields
            // false.
            return super.equals(o);
        } else {
            PB_EI_COMMERCE_ORDER$GetOrderParamsReq other = (PB_EI_COMMERCE_ORDER$GetOrderParamsReq)o;
            // Null on both sides counts as equal; null on one side only does not.
            if (this.amountValue != null) {
                if (!this.amountValue.equals(other.amountValue)) {
                    return false;
                }
            } else if (other.amountValue != null)
                return false;
            if (this.currency != null) {
                if (!this.currency.equals(other.currency)) {
                    return false;
                }
            } else if (other.currency != null)
                return false;
            if (this.paymentMethod != null) {
                if (!this.paymentMethod.equals(other.paymentMethod)) {
                    return false;
                }
            } else if (other.paymentMethod != null)
                return false;
            if (this.productID != null) {
                if (!this.productID.equals(other.productID)) {
                    return false;
                }
            } else if (other.productID != null)
                return false;
            if (this.accountID != null) {
                if (!this.accountID.equals(other.accountID)) {
                    return false;
                }
            } else if (other.accountID != null)
                return false;
            if (this.type != other.type)
                return false;
            if (this.fromSource != null) {
                if (!this.fromSource.equals(other.fromSource)) {
                    return false;
                }
            } else if (other.fromSource != null)
                return false;
            if (this.sourceInfo != null) {
                if (!this.sourceInfo.equals(other.sourceInfo)) {
                    return false;
                }
            } else if (other.sourceInfo != null)
                return false;
            if (this.requestID != null) {
                if (!this.requestID.equals(other.requestID)) {
                    return false;
                }
            } else if (other.requestID != null)
                return false;
            if (this.baseReq != null) {
                if (!this.baseReq.equals(other.baseReq)) {
                    return false;
                }
            } else if (other.baseReq != null)
                return false;
            return true;
        }
    }

    public int hashCode() {
        // Multiplying the starting 0 by 31 leaves 0, so amountValue's hash enters unscaled. With
        // every field null and type 0 the result is 0.
        int hashCode = 0;
        hashCode *= 31;
        hashCode += this.amountValue == null ? 0 : this.amountValue.hashCode();
        hashCode *= 31;
        hashCode += this.currency == null ? 0 : this.currency.hashCode();
        hashCode *= 31;
        hashCode += this.paymentMethod == null ? 0 : this.paymentMethod.hashCode();
        hashCode *= 31;
        hashCode += this.productID == null ? 0 : this.productID.hashCode();
        hashCode *= 31;
        hashCode += this.accountID == null ? 0 : this.accountID.hashCode();
        hashCode *= 31;
        hashCode += this.type;
        hashCode *= 31;
        hashCode += this.fromSource == null ? 0 : this.fromSource.hashCode();
        hashCode *= 31;
        hashCode += this.sourceInfo == null ? 0 : this.sourceInfo.hashCode();
        hashCode *= 31;
        hashCode += this.requestID == null ? 0 : this.requestID.hashCode();
        hashCode *= 31;
        hashCode += this.baseReq == null ? 0 : this.baseReq.hashCode();
        return hashCode;
    }
}
